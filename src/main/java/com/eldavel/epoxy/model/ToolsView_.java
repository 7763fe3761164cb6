/*
 * Makes ToolsView an Epoxy model that carries one Tools entity and a ToolsListener fixed at
 * construction. The tools setter runs onMutation and returns this for chaining. addTo records the
 * model's state, and the pre- and post-bind hooks check that it has not changed since. Equality
 * uses the Tools entity's own equals and the listener's presence.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.Tools;
import com.eldavel.epoxy.listener.ToolsListener;

public class ToolsView_ extends com.eldavel.epoxy.model.ToolsView implements GeneratedModel<ViewBindingHolder> {

    /**
     * Compared by presence only; when set, it is called after every bind.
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
        if (!(o instanceof ToolsView_)) return false;
        if (!super.equals(o)) return false;
        ToolsView_ that = (ToolsView_)o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        // Tools is compared through its own equals; this class does not compare the ToolsListener
        // passed to the constructor.
        if (getTools() != null ? !getTools().equals(that.getTools()) : that.getTools() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 == 31^4
        result = 923521 * result + (getTools() != null ? getTools().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToolsView_{" +
                "tools=" + getTools() +
                "}" + super.toString();
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder model, final ViewBindingHolder holder,
            final int position) {
        // Fails before binding if the state changed since addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        // The listener runs before the check, so its changes are also checked.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public ToolsView_ tools(Tools tools) {
        // onMutation runs before the new Tools is stored.
        onMutation();
        super.setTools(tools);
        return this;
    }

    /**
     * Hands several numbers to the superclass, which turns them into the single id, then returns
     * this for chaining.
     */
    public ToolsView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ToolsView_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The listener must be given at construction and goes straight to the superclass; there is no
     * setter for it here.
     */
    public ToolsView_(ToolsListener _toolsListener) {
        super(_toolsListener);
    }
}
