/*
 * Adds chained setters, value equality and bind-time checks on top of TitleItemView for an Epoxy
 * list. Each setter calls onMutation, stores the value through the superclass and returns the same
 * instance, so calls can be chained. addTo places the model in a controller and records its state,
 * and handlePreBind and handlePostBind later compare the current state with that record, so equals
 * and hashCode have to cover every field whose change should count.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Two models are equal when the base state matches, title, subTitle, titleColor and showButton
 * match, and the same listener and button action are null or set.
 */
public class TitleItemView_ extends com.eldavel.epoxy.model.TitleItemView implements GeneratedModel<ViewBindingHolder> {

    /**
     * Counts in equals and hashCode only by whether it is null; when set, it is told of each bind
     * just before the post-bind check runs.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelList) {
        // The superclass adds the model to the controller first, and addWithDebugValidation then
        // records the state that the two bind checks compare against.
        super.addTo(modelList);
        addWithDebugValidation(modelList);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TitleItemView_)) return false;
        if (!super.equals(o)) return false;
        TitleItemView_ that = (TitleItemView_)o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        if (getSubTitle() != null ? !getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() != null) return false;
        // Colors compare as raw ints, so 0xFF000000 and 0xFF000001 already make two models
        // unequal.
        if (getTitleColor() != that.getTitleColor()) return false;
        // Only the presence of the button action counts, so swapping one set action for another
        // leaves two models equal.
        if ((getButtonAction() == null) != (that.getButtonAction() == null)) return false;
        if (getShowButton() != that.getShowButton()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each presence flag adds 1 or 0 and each value adds its hash. int overflow wraps, which is harmless because hashCode
        // only has to agree with equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 == 31^4
        result = 923521 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubTitle() != null ? getSubTitle().hashCode() : 0);
        // With running result r and color 5 this step gives 31r + 5.
        result = 31 * result + getTitleColor();
        result = 31 * result + (getButtonAction() != null ? 1 : 0);
        result = 31 * result + (getShowButton() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the listener and the button action; the superclass text follows the closing
        // brace.
        return "TitleItemView_{" +
                "title=" + getTitle() +
                ", subTitle=" + getSubTitle() +
                ", titleColor=" + getTitleColor() +
                ", showButton=" + getShowButton() +
                "}" + super.toString();
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder model, final ViewBindingHolder holder,
            final int position) {
        // If the model's state changed after addTo, this check fails before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        // The listener runs before the check, so a change it makes to the model is caught by that
        // same check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public TitleItemView_ title(String title) {
        // onMutation runs before the store, so a change to an already added model is reported
        // before the value changes.
        onMutation();
        super.setTitle(title);
        return this;
    }

    public TitleItemView_ subTitle(String subTitle) {
        onMutation();
        super.setSubTitle(subTitle);
        return this;
    }

    public TitleItemView_ titleColor(int titleColor) {
        onMutation();
        super.setTitleColor(titleColor);
        return this;
    }

    @Override
    public TitleItemView_ id(long id) {
        // Returns this as TitleItemView_ so id can sit in the same chain as the typed setters.
        super.id(id);
        return this;
    }

    public TitleItemView_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
