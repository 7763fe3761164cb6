/*
 * Wraps WarningInboxView as a chainable Epoxy model holding one WarningInbox and a no-argument
 * item callback. Each setter runs onMutation, stores through the superclass and returns this.
 * addTo records the model's state, and the pre- and post-bind hooks check it again, using equals
 * and hashCode over the superclass, the bound listener's presence, the inbox and the callback's
 * presence.
 */
package com.eldavel.epoxy.model;

import functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.WarningInbox;

public class WarningInboxView_ extends com.eldavel.epoxy.model.WarningInboxView implements GeneratedModel<ViewBindingHolder> {

    /**
     * Only its presence counts in equals and hashCode; when set, it is called after each bind.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        addWithDebugValidation(modelList);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WarningInboxView_)) return false;
        if (!super.equals(o)) return false;
        WarningInboxView_ that = (WarningInboxView_)o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        // The inbox is compared through WarningInbox's own equals, with two nulls equal.
        if (getWarningInbox() != null ? !getWarningInbox().equals(that.getWarningInbox()) : that.getWarningInbox() != null) return false;
        // The item listener counts only by presence, so replacing one set callback with another
        // keeps two models equal.
        if ((getItemListener() == null) != (that.getItemListener() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 == 31^4
        result = 923521 * result + (getWarningInbox() != null ? getWarningInbox().hashCode() : 0);
        // A set item listener adds 1; for example r = 3 gives 94, and an unset one gives 93.
        result = 31 * result + (getItemListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the inbox is printed; neither listener appears.
        return "WarningInboxView_{" +
                "warningInbox=" + getWarningInbox() +
                "}" + super.toString();
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder model, final ViewBindingHolder holder,
            final int position) {
        // Fails before binding if the state changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        // The listener runs ahead of the check, so its changes are checked too.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public WarningInboxView_ itemListener(Function0 itemListener) {
        // onMutation runs before the callback is stored.
        onMutation();
        super.setItemListener(itemListener);
        return this;
    }

    public WarningInboxView_ warningInbox(WarningInbox warningInbox) {
        onMutation();
        super.setWarningInbox(warningInbox);
        return this;
    }

    @Override
    public WarningInboxView_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes several numbers to the superclass to form one id and returns this for chaining.
     */
    public WarningInboxView_ id(Number... ids) {
        super.id(ids);
        return this;
    }
}
