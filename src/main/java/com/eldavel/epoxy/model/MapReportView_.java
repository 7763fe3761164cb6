/*
 * Epoxy model for a map-report row placed by a latitude and longitude pair, with a map listener.
 * Setters guard each write with onMutation, addTo records the model for debug validation, and the
 * bind hooks confirm that nothing changed after it was added. equals and hashCode compare the
 * coordinates bit for bit and compare the listener and the bound callback only by presence.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class MapReportView_ extends MapReportView implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MapReportView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MapReportView_ that = (MapReportView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Double.compare is used instead of ==, so two NaN coordinates count as equal while 0.0 and
    // -0.0 do not, which keeps equals in step with the hash built from doubleToLongBits.
    if (Double.compare(that.getLatitude(), getLatitude()) != 0) {
      return false;
    }
    if (Double.compare(that.getLongitude(), getLongitude()) != 0) {
      return false;
    }
    if ((getMapListener() == null) != (that.getMapListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    long temp;
    // Each double is hashed by XORing the high and low halves of its bits; for -0.0 the bits are
    // 0x8000000000000000, so the int becomes 0x80000000, while 0.0 gives 0.
    temp = Double.doubleToLongBits(getLatitude());
    // 923521 == 31^4
    result = 923521 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getLongitude());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (getMapListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Each coordinate setter calls onMutation on its own, so both must be set while the model is
   * being built.
   */
  public MapReportView_ latitude(double latitude) {
    onMutation();
    super.setLatitude(latitude);
    return this;
  }

  public MapReportView_ longitude(double longitude) {
    onMutation();
    super.setLongitude(longitude);
    return this;
  }

  public MapReportView_ mapListener(a_2 mapListener) {
    onMutation();
    super.setMapListener(mapListener);
    return this;
  }

  @Override
  public String toString() {
    return "MapReportView_{"
        + "latitude=" + getLatitude()
        + ", longitude=" + getLongitude()
        + "}"
        + super.toString();
  }

  /**
   * Runs the bound callback, then checks against the state recorded at add time, which catches
   * changes made during bind.
   */
  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventBuilder,
      ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public MapReportView_ id(long id) {
    super.id(id);
    return this;
  }

  public MapReportView_ idFromCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }
}
