/*
 * Epoxy model over AmaranView with no setters of its own; the amaran value is read through
 * getAmaran. Only the base model, whether the bound listener is set, and that value decide
 * equality and hashing. The bind hooks check that this state has not changed since the model was
 * added to a controller.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Epoxy model holding an amaran value that takes part in equality and hashing by value.
 */
public class AmaranView_ extends AmaranView implements GeneratedModel {

    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        this.addWithDebugValidation(modelCollector);
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof AmaranView_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            AmaranView_ that = (AmaranView_)o;
            // Ternary form of the usual check. If only one side has a bound listener the result is
            // false. Otherwise a null amaran matches only null, and a non-null one uses its own
            // equals.
            return (this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)?false:(this.getAmaran() != null?this.getAmaran().equals(that.getAmaran()):that.getAmaran() == null);
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        // three unused listener slots, each contributing zero
        result = 31 * 31 * 31 * result;
        // Adds the amaran's hash, or 0 when it is null, after the base and listener terms.
        result = 31 * result + (this.getAmaran() != null?this.getAmaran().hashCode():0);
        return result;
    }

    public AmaranView_ id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        return "AmaranView_{amaran=" + this.getAmaran() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // The post-bind check runs after the listener, so a mutation made by the listener is also
        // reported.
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder eventBuilder, ViewBindingHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }
}
