/*
 * Epoxy model for a row of map filters with a divider and a view action. Each chained setter calls
 * onMutation before writing through to the base class, addTo registers the model with debug
 * validation, and both bind hooks then verify that the model was not changed after being added.
 * equals and hashCode compare the filter list by contents and compare the view action and the
 * bound callback only by presence.
 */
package com.eldavel.epoxy.model;

import Db.l_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.CommonFilterItem;

import java.util.List;

public class MapFilterItemView_ extends MapFilterItemView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Bound callback that handlePostBind calls with this model, the holder and the position, when
   * set.
   */
  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  public MapFilterItemView_ dividerVisibility(boolean dividerVisibility) {
    onMutation();
    super.setDividerVisibility(dividerVisibility);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MapFilterItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MapFilterItemView_ that = (MapFilterItemView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The filter list is compared by its contents.
    if (getFilters() != null ? !getFilters().equals(that.getFilters()) : that.getFilters() != null) {
      return false;
    }
    // Only whether a view action is set is compared, so swapping one action for another does not
    // mark the model as changed.
    if ((getViewAction() == null) != (that.getViewAction() == null)) {
      return false;
    }
    return true;
  }

  public MapFilterItemView_ filters(
      List<CommonFilterItem> filters) {
    onMutation();
    super.setFilters(filters);
    return this;
  }

  /**
   * A null list hashes to 0, and a non-null list uses List.hashCode, which is built from the
   * elements in order, so the same filters in another order usually give another hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getFilters() != null ? getFilters().hashCode() : 0);
    result = 31 * result + (getViewAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapFilterItemView_{"
        + "filters=" + getFilters()
        + ", dividerVisibility=" + getDividerVisibility()
        + "}"
        + super.toString();
  }

  public MapFilterItemView_ viewAction(l_2 viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }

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
  public MapFilterItemView_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Equal character keys always map to the same long id.
   */
  public MapFilterItemView_ idFromCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }
}
