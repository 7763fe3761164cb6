/*
 * Wraps TitleQuantityHistoryView as a chainable Epoxy model holding two texts, title and subTitle.
 * Setters run onMutation before storing, addTo records the model's state, and the pre- and
 * post-bind hooks check that the state has not moved since. equals and hashCode feed that check
 * with the superclass state, the listener's presence and both texts.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Title and subTitle are compared and hashed by value. Two models with different
 * non-null texts are therefore not equal.
 */
public class TitleQuantityHistoryView_ extends com.eldavel.epoxy.model.TitleQuantityHistoryView implements GeneratedModel<ViewBindingHolder> {

    /**
     * Takes part in equals and hashCode only by presence; if set, it hears about each bind ahead
     * of the post-bind check.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelList) {
        // Order matters: the model must be in the controller before its state is recorded.
        super.addTo(modelList);
        addWithDebugValidation(modelList);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TitleQuantityHistoryView_)) return false;
        if (!super.equals(o)) return false;
        TitleQuantityHistoryView_ that = (TitleQuantityHistoryView_)o;
        // Two models whose bound listener is set on one side only are unequal even when both texts
        // match.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        if (getSubTitle() != null ? !getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 == 31^4
        result = 923521 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        // With super hash h, no listener, title set and subTitle null, the result is ((31h)·923521
        // + title.hashCode())·31 + 0.
        result = 31 * result + (getSubTitle() != null ? getSubTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows both texts, then appends the superclass text after the closing brace.
        return "TitleQuantityHistoryView_{" +
                "title=" + getTitle() +
                ", subTitle=" + getSubTitle() +
                "}" + super.toString();
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder model, final ViewBindingHolder holder,
            final int position) {
        // Fails before binding when the hash differs from the one recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // Runs after the listener so that any change made during the bind is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public TitleQuantityHistoryView_ title(String title) {
        // onMutation comes first so a change to an already added model is flagged before the new
        // text lands.
        onMutation();
        super.setTitle(title);
        return this;
    }

    public TitleQuantityHistoryView_ subTitle(String subTitle) {
        onMutation();
        super.setSubTitle(subTitle);
        return this;
    }

    @Override
    public TitleQuantityHistoryView_ id(long id) {
        // Keeps the return type TitleQuantityHistoryView_ so the chain can continue after id.
        super.id(id);
        return this;
    }

    public TitleQuantityHistoryView_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
