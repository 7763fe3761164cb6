/*
 * Epoxy model wrapping CalendarFilterView with chainable setters for the filter date and the item
 * listener, each calling onMutation before storing. The model is added to a controller with debug
 * validation. The bind hooks then check its state against its state when added, both before and
 * after binding. The bound listener, if set, is called after binding and before the final check.
 */
package com.eldavel.epoxy.model;

import callback.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.FilterDate;

/**
 * Epoxy model for the calendar filter. filterDate counts by value and itemListener only by presence
 * in equals and hashCode.
 */
public class CalendarFilterView_ extends CalendarFilterView implements GeneratedModel {

    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        this.addWithDebugValidation(modelCollector);
    }

    /**
     * A null filterDate matches only another null; otherwise FilterDate.equals decides. Example:
     * same filterDate with one item listener set and the other null gives false, while two
     * different non-null listeners give true.
     */
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof CalendarFilterView_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            CalendarFilterView_ that = (CalendarFilterView_)o;
            if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if(this.getFilterDate() != null ? !this.getFilterDate().equals(that.getFilterDate()) : that.getFilterDate() != null) {
                return false;
            } else {
                return (this.getItemListener() == null) == (that.getItemListener() == null);
            }
        }
    }

    public CalendarFilterView_ filterDate(FilterDate filterDate) {
        this.onMutation();
        super.setFilterDate(filterDate);
        return this;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        // three unused listener slots, each contributing zero
        result = 31 * 31 * 31 * result;
        // Mirrors equals: filterDate adds its hash, itemListener adds 1 when set and 0 when null.
        result = 31 * result + (this.getFilterDate() != null?this.getFilterDate().hashCode():0);
        result = 31 * result + (this.getItemListener() != null?1:0);
        return result;
    }

    public CalendarFilterView_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets a CharSequence id through the base model and returns this typed as CalendarFilterView_,
     * for chaining.
     */
    public CalendarFilterView_ idWithCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Only whether this listener is null affects equals and hashCode, so swapping one non-null
     * listener for another is not seen as a change.
     */
    public CalendarFilterView_ itemListener(Function0 itemListener) {
        this.onMutation();
        super.setItemListener(itemListener);
        return this;
    }

    /**
     * The listener is left out; only filterDate and the base model's text appear.
     */
    public String toString() {
        return "CalendarFilterView_{filterDate=" + this.getFilterDate() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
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
