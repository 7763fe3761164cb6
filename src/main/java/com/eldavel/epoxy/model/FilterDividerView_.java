/*
 * Epoxy model subclass for FilterDividerView. It has no fields of its own, so it adds no setters,
 * and its identity comes from the parent plus whether a bound listener is set. It registers itself
 * in addTo and checks in both bind hooks that its state has not changed since then.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class FilterDividerView_ extends FilterDividerView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<FilterDividerView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FilterDividerView_)) return false;
    if (!super.equals(o)) return false;
    FilterDividerView_ that = (FilterDividerView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 29791 == 31^3
    result = 29791 * result;
    return result;
  }

  @Override
  public String toString() {
    return "FilterDividerView_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      final ViewBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterDividerView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Returns this subtype so a string-keyed id can be set in a chain.
   */
  public FilterDividerView_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
