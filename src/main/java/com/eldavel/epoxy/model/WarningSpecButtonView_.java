/*
 * Adds Epoxy hooks to the warning spec button model: checks at bind time that the model was not
 * changed after it was added, and equals and hashCode that add only whether a listener and a
 * button action are set. addTo adds the model and then registers it for those checks.
 * handlePostBind calls the optional listener before its check. No chainable setters are defined
 * here.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class WarningSpecButtonView_ extends WarningSpecButtonView implements GeneratedModel<ViewBindingHolder> {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(final ViewBindingHolder holder, int position) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final ViewBindingHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WarningSpecButtonView_)) return false;
        if (!super.equals(o)) return false;
        WarningSpecButtonView_ that = (WarningSpecButtonView_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two models with different non-null button actions are equal here.
        if ((getButtonAction() == null) != (that.getButtonAction() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With parent hash 2, no listener and an action set: 31*2+0=62, then 923521*62+1=57258303.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 is 31 to the fourth power
        result = 923521 * result + (getButtonAction() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Empty braces because no own fields are printed; the parent's text follows.
        return "WarningSpecButtonView_{" +
                "}" + super.toString();
    }

    @Override
    public com.eldavel.epoxy.model.WarningSpecButtonView_ id(long id) {
        // Narrows the return type so a chained id call stays typed as WarningSpecButtonView_.
        super.id(id);
        return this;
    }
}
