/*
 * Epoxy model for a row that shows a PeriodicMap and has a viewAction. Setters run onMutation,
 * store the value through the parent and return this for chaining. equals looks at whether a
 * listener is present, the map by value and the action by null-ness, while hashCode uses only
 * null-ness for every field. Epoxy's debug validation compares those hashes on add and on bind.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.PeriodicMap;

/**
 * Epoxy model for a PeriodicMapView row, where periodicMap counts by value and viewAction only by
 * whether it is set.
 */
public class PeriodicMapView_ extends PeriodicMapView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Only its null-ness counts. When set, handlePostBind calls it with this model, the holder and
   * the position.
   */
  private OnModelBoundListener<PeriodicMapView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so that debug validation records the hash of the added model.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PeriodicMapView_)) return false;
    if (!super.equals(o)) return false;
    PeriodicMapView_ that = (PeriodicMapView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // periodicMap counts by value and viewAction only by null-ness. Swapping in a different
    // non-null map makes the models differ, so the row is rebound.
    if (getPeriodicMap() != null ? !getPeriodicMap().equals(that.getPeriodicMap()) : that.getPeriodicMap() != null) {
      return false;
    }
    if ((getViewAction() == null) != (that.getViewAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getPeriodicMap() != null ? 1 : 0);
    result = 31 * result + (getViewAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PeriodicMapView_{"
        + "periodicMap=" + getPeriodicMap()
        + "}"
        + super.toString();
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
    // Runs after the listener. Since the map enters the hash only as 1 or 0, replacing one
    // non-null map with another passes this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder object,
      final int position) {
    // The position only labels the error raised when the hash differs from the one recorded on
    // add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PeriodicMapView_ id(long id) {
    super.id(id);
    return this;
  }

  public PeriodicMapView_ id(Number... ids) {
    // Epoxy combines the numbers into one long id, so the same sequence of numbers always gives
    // the same id.
    super.id(ids);
    return this;
  }

  public PeriodicMapView_ periodicMap(PeriodicMap periodicMap) {
    // The guard runs before the store, so a model that has already been added fails before its map
    // changes.
    onMutation();
    super.setPeriodicMap(periodicMap);
    return this;
  }

  public PeriodicMapView_ viewAction(a_2 viewAction) {
    // Same order as periodicMap: onMutation first, then the store, then this is returned for
    // chaining.
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }
}
