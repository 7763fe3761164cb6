/*
 * Epoxy model for one multi-selection entry that holds an item and an item listener. Chained
 * setters call onMutation before writing, addTo registers the model with debug validation, and the
 * bind hooks recheck it. The item, the listener and the bound callback take part in equals and
 * hashCode only through whether they are null.
 */
package com.eldavel.epoxy.model;

import Db.l_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.BaseMultiSelectionItem;

public class MultiSelectionView_ extends MultiSelectionView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Bound callback used by handlePostBind; equality counts it only as set or unset.
   */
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
    if (!(o instanceof MultiSelectionView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MultiSelectionView_ that = (MultiSelectionView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The item is compared by presence, not with equals, so changing to a different non-null item
    // leaves the models equal.
    if ((getItem() == null) != (that.getItem() == null)) {
      return false;
    }
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    return true;
  }

  public MultiSelectionView_ item(BaseMultiSelectionItem item) {
    onMutation();
    super.setItem(item);
    return this;
  }

  public MultiSelectionView_ itemListener(l_2 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  /**
   * With the item, the listener and the bound callback each counted as 0 or 1, the hash beyond
   * super.hashCode() can take only eight combinations.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getItem() != null ? 1 : 0);
    result = 31 * result + (getItemListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiSelectionView_{"
        + "item=" + getItem()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks before binding that nothing changed since addTo and names the adapter position in the
   * report.
   */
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
  public MultiSelectionView_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Equal character keys always map to the same long id.
   */
  public MultiSelectionView_ idFromCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }
}
