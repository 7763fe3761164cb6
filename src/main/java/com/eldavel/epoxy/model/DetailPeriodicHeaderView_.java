/*
 * Model for one list row that shows a DetailPeriodic header, built on DetailPeriodicHeaderView. A
 * controller sets the entity and an id through chained calls, then calls addTo. Each setter calls
 * onMutation before writing. addTo hands the model to the controller and records its state, and
 * handlePreBind and handlePostBind later check that state again. equals and hashCode let the diff
 * decide whether an old and a new row hold the same content.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.DetailPeriodic;

public class DetailPeriodicHeaderView_ extends DetailPeriodicHeaderView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Callback run at the end of each bind. It is private and takes part in equals and hashCode only
   * by whether it is null.
   */
  private OnModelBoundListener<DetailPeriodicHeaderView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Runs after super.addTo, so the model is already in the controller when its add-time state is
    // recorded for the later bind checks.
    addWithDebugValidation(modelCollector);
  }

  public DetailPeriodicHeaderView_ detailPeriodic(DetailPeriodic detailPeriodic) {
    // Called before the field is written, so the library's mutation check sees the model before it
    // changes.
    onMutation();
    super.setDetailPeriodic(detailPeriodic);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailPeriodicHeaderView_)) return false;
    // The base class's own comparison must pass before the fields declared here are checked.
    if (!super.equals(o)) return false;
    DetailPeriodicHeaderView_ that = (DetailPeriodicHeaderView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The entity is compared by value, so swapping one DetailPeriodic for a different one makes
    // equals false and the diff sees the change.
    if (getDetailPeriodic() != null ? !getDetailPeriodic().equals(that.getDetailPeriodic()) : that.getDetailPeriodic() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Only the listener's presence counts, as 1 or 0, matching equals, which also looks only at
    // null-ness.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (getDetailPeriodic() != null ? getDetailPeriodic().hashCode() : 0);
    // Example: super hash 0, no bound listener, entity hash h gives 31*0+0 = 0, then 923521*0+h = h.
    return result;
  }

  @Override
  public String toString() {
    return "DetailPeriodicHeaderView_{"
        + "detailPeriodic=" + getDetailPeriodic()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Comes after the listener call, so a listener that edits the model while it is bound makes
    // this check fail for the row at that position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventHandlerContext,
      ViewBindingHolder holder, int position) {
    // Catches any change made to the model between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailPeriodicHeaderView_ id(long id) {
    // Narrows the return type so id can sit inside a chain of setter calls.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Takes a string key in place of a numeric id and keeps the chain going the same way.
   */
  public DetailPeriodicHeaderView_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
