/*
 * Epoxy model wrapping AddImageView with a chainable type setter. Equality and hashing use the
 * type string by value, and the add-item listener and bound listener only by presence. Replacing
 * the add-item listener with another non-null one therefore leaves the model equal. Binding is
 * bracketed by checks that the state has not changed since the model was added.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class AddImageView_ extends AddImageView implements GeneratedModel {

    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        this.addWithDebugValidation(modelCollector);
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof AddImageView_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            AddImageView_ that = (AddImageView_)o;
            if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                // A null type equals only another null type; otherwise String.equals decides.
                String type = this.getType();
                String otherType = that.getType();
                if(type != null) {
                    if(!type.equals(otherType)) {
                        return false;
                    }
                } else if(otherType != null) {
                    return false;
                }

                return (this.getAddItemListener() == null) == (that.getAddItemListener() == null);
            }
        }
    }

    /**
     * Starts from the base hash and adds the type's hash (0 when null), then 1 or 0 for the
     * add-item listener, matching equals.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        // three unused listener slots, each contributing zero
        result = 31 * 31 * 31 * result;
        result = 31 * result + (this.getType() != null?this.getType().hashCode():0);
        result = 31 * result + (this.getAddItemListener() != null?1:0);
        return result;
    }

    public AddImageView_ id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        return "AddImageView_{type=" + this.getType() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Only checks for changes made between adding and binding; the position is passed through to
     * the check's report.
     */
    public void handlePreBind(EpoxyViewHolder eventBuilder, ViewBindingHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls onMutation before storing the type and returns this, so calls can chain.
     */
    public AddImageView_ type(String type) {
        this.onMutation();
        super.setType(type);
        return this;
    }

    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }
}
