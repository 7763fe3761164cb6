/*
 * Builds an Epoxy list model for one ProgramRoute row with an item listener, set through chained
 * setters that call onMutation and then store the value in the base class. equals and hashCode
 * decide whether Epoxy rebinds the row. The route takes part through its own equals and hashCode,
 * while both listeners count only as present or absent. addTo records the state on adding, and the
 * pre-bind and post-bind hooks fail if that state has changed.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.ProgramRoute;

public class ProgramRouteView_ extends ProgramRouteView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<ProgramRouteView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgramRouteView_)) return false;
    if (!super.equals(o)) return false;
    ProgramRouteView_ that = (ProgramRouteView_) o;
    // Only the presence of the bound listener is compared, not which listener it is, so swapping
    // one listener for another keeps the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getProgramRoute() != null ? !getProgramRoute().equals(that.getProgramRoute()) : that.getProgramRoute() != null) {
      return false;
    }
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 31^4: three further listener slots that always hash to zero
    result = 923521 * result + (getProgramRoute() != null ? getProgramRoute().hashCode() : 0);
    result = 31 * result + ((getItemListener() == null) ? 0 : 1);
    return result;
  }

  @Override
  public ProgramRouteView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProgramRouteView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public ProgramRouteView_ programRoute(ProgramRoute programRoute) {
    onMutation();
    super.setProgramRoute(programRoute);
    return this;
  }

  public ProgramRouteView_ itemListener(a_2 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "ProgramRouteView_{"
        + "programRoute=" + getProgramRoute()
        + "}"
        + super.toString();
  }
}
