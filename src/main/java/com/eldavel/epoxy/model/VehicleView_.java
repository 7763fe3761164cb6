/*
 * Turns VehicleView into a chainable Epoxy model for one Vehicle, a button action and a
 * canTerminate flag. Each setter runs onMutation, stores the value in the superclass and returns
 * this. addTo records the model's state, and the bind hooks check it again before and after
 * binding. Those checks use equals and hashCode over the superclass, the listener's presence, the
 * vehicle, the action and the flag.
 */
package com.eldavel.epoxy.model;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.Vehicle;

public class VehicleView_ extends com.eldavel.epoxy.model.VehicleView implements GeneratedModel<ViewBindingHolder> {

    /**
     * Counts only by presence in equals and hashCode; when set, it is called after each bind.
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
        if (!(o instanceof VehicleView_)) return false;
        if (!super.equals(o)) return false;
        VehicleView_ that = (VehicleView_)o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        // The vehicle is compared through the Vehicle entity's own equals, with two nulls equal.
        if (getVehicle() != null ? !getVehicle().equals(that.getVehicle()) : that.getVehicle() != null) return false;
        // Unlike the presence-only listener check above, the button action is compared with its
        // own equals, so a different non-null action can make two models unequal.
        if (getButtonAction() != null ? !getButtonAction().equals(that.getButtonAction()) : that.getButtonAction() != null) return false;
        if (getCanTerminate() != that.getCanTerminate()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 == 31^4
        result = 923521 * result + (getVehicle() != null ? getVehicle().hashCode() : 0);
        result = 31 * result + (getButtonAction() != null ? getButtonAction().hashCode() : 0);
        // A true flag adds 1 and a false one 0; for example r = 2 gives 63 or 62.
        result = 31 * result + (getCanTerminate() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The button action is left out of the text.
        return "VehicleView_{" +
                "vehicle=" + getVehicle() +
                ", canTerminate=" + getCanTerminate() +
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
        // The listener runs first, so the check after it also covers its changes.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public VehicleView_ vehicle(Vehicle vehicle) {
        onMutation();
        super.setVehicle(vehicle);
        return this;
    }

    public VehicleView_ buttonAction(Function0 buttonAction) {
        // onMutation runs before the action is stored.
        onMutation();
        super.setButtonAction(buttonAction);
        return this;
    }

    public VehicleView_ canTerminate(boolean canTerminate) {
        onMutation();
        super.setCanTerminate(canTerminate);
        return this;
    }

    public VehicleView_ id(Number... ids) {
        // Passes several numbers to the superclass to form one id, then returns this for chaining.
        super.id(ids);
        return this;
    }

    @Override
    public VehicleView_ id(long id) {
        super.id(id);
        return this;
    }
}
