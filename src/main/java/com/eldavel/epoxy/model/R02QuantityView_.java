/*
 * Builds an Epoxy list model for one R02QuantityItem row with an item listener, built from an int
 * passed to the base constructor. Chained setters call onMutation first, then store their value in
 * the base class. equals and hashCode compare the item by value and the listeners only by whether
 * they are set. addTo records the state that handlePreBind and handlePostBind check for changes.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.R02QuantityItem;

public class R02QuantityView_ extends R02QuantityView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<R02QuantityView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * The int goes straight to the base constructor, and this class reads it nowhere itself.
   */
  public R02QuantityView_(int value) {
    super(value);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof R02QuantityView_)) return false;
    if (!super.equals(o)) return false;
    R02QuantityView_ that = (R02QuantityView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // R02QuantityItem's equals decides this step, so two items it calls equal leave the row
    // unchanged for Epoxy, and null matches only null.
    if (getQuantityItem() != null ? !getQuantityItem().equals(that.getQuantityItem()) : that.getQuantityItem() != null) {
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
    result = 923521 * result + (getQuantityItem() != null ? getQuantityItem().hashCode() : 0);
    result = 31 * result + ((getItemListener() == null) ? 0 : 1);
    return result;
  }

  @Override
  public R02QuantityView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public R02QuantityView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public R02QuantityView_ quantityItem(R02QuantityItem quantityItem) {
    onMutation();
    super.setQuantityItem(quantityItem);
    return this;
  }

  /**
   * Setting a different non-null listener changes neither equals nor hashCode, since both only
   * test whether a listener is set.
   */
  public R02QuantityView_ itemListener(a_2 itemListener) {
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
    return "R02QuantityView_{"
        + "quantityItem=" + getQuantityItem()
        + "}"
        + super.toString();
  }
}
