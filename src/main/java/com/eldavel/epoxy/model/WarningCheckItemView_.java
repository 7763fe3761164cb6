/*
 * Adapts WarningCheckItemView as a chainable Epoxy model holding one WarningCheckItem and a
 * two-argument callback. Setters run onMutation before storing through the superclass and return
 * this. addTo records the model's state so the bind hooks can verify it has not changed. That
 * check relies on equals and hashCode built from the superclass, the bound listener's presence,
 * the item and the callback's presence.
 */
package com.eldavel.epoxy.model;

import functions.Function2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.WarningCheckItem;

/**
 * The item is compared by its content; the listener is compared only by whether it is null.
 * Swapping one non-null listener for another leaves two models equal.
 */
public class WarningCheckItemView_ extends com.eldavel.epoxy.model.WarningCheckItemView implements GeneratedModel<ViewBindingHolder> {

    /**
     * Counts only by presence; when set, it is called after each bind and before the post-bind
     * check.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        // The superclass adds the model first, and its state is recorded after that.
        addWithDebugValidation(modelList);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WarningCheckItemView_)) return false;
        if (!super.equals(o)) return false;
        WarningCheckItemView_ that = (WarningCheckItemView_)o;
        // A bound listener set on one side only makes the models unequal before the item is looked
        // at.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        // Content of a non-null WarningCheckItem takes part in equality and hashing.
        if (getWarningCheckItem() != null ? !getWarningCheckItem().equals(that.getWarningCheckItem()) : that.getWarningCheckItem() != null) return false;
        if ((getWaringCheckItemListener() == null) != (that.getWaringCheckItemListener() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 == 31^4
        result = 923521 * result + (getWarningCheckItem() != null ? getWarningCheckItem().hashCode() : 0);
        // With super hash h, no listener, item hash i and listener set, the result is (31h·923521 +
        // i)·31 + 1.
        result = 31 * result + (getWaringCheckItemListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // hideDivider is printed here, but equals and hashCode leave it out, so two models that
        // differ only there compare equal.
        return "WarningCheckItemView_{" +
                "warningCheckItem=" + getWarningCheckItem() +
                ", hideDivider=" + getHideDivider() +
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
        // The listener runs first, so the check after it also covers any change it makes.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public WarningCheckItemView_ warningCheckItem(WarningCheckItem warningCheckItem) {
        // onMutation runs before the item is stored.
        onMutation();
        super.setWarningCheckItem(warningCheckItem);
        return this;
    }

    public WarningCheckItemView_ waringCheckItemListener(Function2 waringCheckItemListener) {
        // Replacing one non-null callback with another changes neither equals nor hashCode, yet
        // onMutation still runs.
        onMutation();
        super.setWaringCheckItemListener(waringCheckItemListener);
        return this;
    }

    @Override
    public WarningCheckItemView_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Returns WarningCheckItemView_ so the chain keeps its type.
     */
    public WarningCheckItemView_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
