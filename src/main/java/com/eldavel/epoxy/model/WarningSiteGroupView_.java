/*
 * Wraps the warning site group model for Epoxy: two chainable setters, state checks at bind time,
 * and equals and hashCode over the site list and callback. addTo adds the model to the controller
 * and then registers it for debug validation. handlePreBind and handlePostBind check at bind time
 * that no setter ran since then, with the optional bound listener called just before the second
 * check. Setters call onMutation before writing, so they are meant to run before addTo.
 */
package com.eldavel.epoxy.model;

import functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.WarningSite;

import java.util.List;

public class WarningSiteGroupView_ extends WarningSiteGroupView implements GeneratedModel<ViewBindingHolder> {
    /**
     * Optional bound listener; only its presence counts in equals and hashCode.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(final ViewBindingHolder holder, int position) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Placed after the listener, so changes the listener makes are reported.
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

    /**
     * Call before addTo; the list is later compared by content, so an equal list in a new instance
     * leaves the model equal.
     */
    public com.eldavel.epoxy.model.WarningSiteGroupView_ warningSiteList(List<WarningSite> warningSiteList) {
        onMutation();
        super.setWarningSiteList(warningSiteList);
        return this;
    }

    /**
     * Chainable like the list setter; toString leaves this callback out.
     */
    public com.eldavel.epoxy.model.WarningSiteGroupView_ viewAction(Function1 viewAction) {
        onMutation();
        super.setViewAction(viewAction);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WarningSiteGroupView_)) return false;
        // Parent fields are compared first; any difference there ends the check.
        if (!super.equals(o)) return false;
        WarningSiteGroupView_ that = (WarningSiteGroupView_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The list is compared by content; for the callback only whether it is set counts.
        if (getWarningSiteList() != null ? !getWarningSiteList().equals(that.getWarningSiteList()) : that.getWarningSiteList() != null) {
            return false;
        }
        if ((getViewAction() == null) != (that.getViewAction() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only whether the list is null goes into the hash, not its content, so models with
        // different non-null lists hash alike and equals alone tells them apart; equal models
        // still get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 is 31 to the fourth power
        result = 923521 * result + (getWarningSiteList() != null ? 1 : 0);
        result = 31 * result + (getViewAction() != null ? 1 : 0);
        // With parent hash 0 and the listener, list and action all set: 31*0+1=1,
        // 923521*1+1=923522, 31*923522+1=28629183.
        return result;
    }

    @Override
    public String toString() {
        // Prints only the site list, then the parent's text.
        return "WarningSiteGroupView_{" +
                "warningSiteList=" + getWarningSiteList() +
                "}" + super.toString();
    }

    @Override
    public com.eldavel.epoxy.model.WarningSiteGroupView_ id(long id) {
        // Narrows the return type so chained calls stay typed as WarningSiteGroupView_.
        super.id(id);
        return this;
    }

    public com.eldavel.epoxy.model.WarningSiteGroupView_ id(CharSequence key) {
        super.id(key);
        return this;
    }
}
