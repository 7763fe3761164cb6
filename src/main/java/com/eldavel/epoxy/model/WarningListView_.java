/*
 * Extends the warning list view model with the hooks Epoxy needs: chainable setters, checks at
 * bind time, and value-style equals and hashCode. A controller first calls addTo, which adds the
 * model and then registers it for debug validation. When a row is bound, handlePreBind checks that
 * the model has not changed since it was added, and handlePostBind runs the optional bound
 * listener before checking again. Every setter calls onMutation before writing the parent's field,
 * so a change to a model already handed to a controller can be caught.
 */
package com.eldavel.epoxy.model;

import functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.List;

public class WarningListView_ extends WarningListView implements GeneratedModel<ViewBindingHolder> {
    /**
     * Optional callback run after each bind; equals and hashCode use only whether it is set, not
     * which one.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(final ViewBindingHolder holder, int position) {
        // Read once into a local so the null check and the call see the same listener.
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Runs after the listener, so a listener that changes the model during bind is reported
        // with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final ViewBindingHolder holder, final int position) {
        // Catches a setter called after addTo but before the row is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must follow super.addTo: the model is added first, then registered for the state checks
        // the bind hooks run.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * Each setter below calls onMutation before changing the field and returns this, so calls
     * chain, e.g. model.icon(r).notes(list).limitTheText(true).
     */
    public com.eldavel.epoxy.model.WarningListView_ limitTheText(boolean limitTheText) {
        onMutation();
        super.setLimitTheText(limitTheText);
        return this;
    }

    public com.eldavel.epoxy.model.WarningListView_ icon(final int icon) {
        onMutation();
        super.setIcon(icon);
        return this;
    }

    /**
     * equals compares notes by content, so passing a different list with the same strings does not
     * make the model differ.
     */
    public com.eldavel.epoxy.model.WarningListView_ notes(List<String> notes) {
        onMutation();
        super.setNotes(notes);
        return this;
    }

    public com.eldavel.epoxy.model.WarningListView_ viewAction(Function0 viewAction) {
        onMutation();
        super.setViewAction(viewAction);
        return this;
    }

    public com.eldavel.epoxy.model.WarningListView_ backgroundColor(int backgroundColor) {
        onMutation();
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Checks run in order: identity, type, parent fields, listener presence, then this class's
        // own fields; the first difference returns false.
        if (o == this) return true;
        if (!(o instanceof WarningListView_)) return false;
        if (!super.equals(o)) return false;
        WarningListView_ that = (WarningListView_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Notes are compared by content. For viewAction only whether it is set counts, so
        // swapping one non-null callback for another leaves the models equal.
        if (getNotes() != null ? !getNotes().equals(that.getNotes()) : that.getNotes() != null) {
            return false;
        }
        if ((getViewAction() == null) != (that.getViewAction() == null)) {
            return false;
        }
        if(this.getLimitTheText() != that.getLimitTheText()) {
            return false;
        }
        if(this.getBackgroundColor() != that.getBackgroundColor()) {
            return false;
        }
        // Icon is an int and is compared by value.
        return getIcon() == that.getIcon();
    }

    @Override
    public int hashCode() {
        // Mirrors equals: notes adds its content hash and viewAction only 1 or 0. The int
        // arithmetic may wrap, which still gives a usable hash.
        int result = super.hashCode();
        // With parent hash 0, no listener, null notes, no action, limit false, colour 0 and icon
        // 5, every step yields 0 until the last, so the hash is 5.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 is 31 to the fourth power
        result = 923521 * result + (getNotes() != null ? getNotes().hashCode() : 0);
        result = 31 * result + (getViewAction() != null ? 1 : 0);
        result = 31 * result + (getLimitTheText() ? 1 : 0);
        result = 31 * result + getBackgroundColor();
        result = 31 * result + getIcon();
        return result;
    }

    @Override
    public String toString() {
        // Leaves out viewAction and the listener; the parent's text is appended after the closing
        // brace.
        return "WarningListView_{" +
                "notes=" + getNotes() +
                ", limitTheText=" + getLimitTheText() +
                ", backgroundColor=" + getBackgroundColor() +
                ", icon=" + getIcon() +
                "}" + super.toString();
    }

    @Override
    public com.eldavel.epoxy.model.WarningListView_ id(long id) {
        // Overridden only to narrow the return type, so an id call keeps the chain typed as
        // WarningListView_.
        super.id(id);
        return this;
    }

    /**
     * Same narrowing for a text key.
     */
    public com.eldavel.epoxy.model.WarningListView_ id(CharSequence key) {
        super.id(key);
        return this;
    }
}
