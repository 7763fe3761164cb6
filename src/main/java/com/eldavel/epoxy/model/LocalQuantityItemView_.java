/*
 * Epoxy model for one quantity row with an optional delete control and a listener. Chained setters
 * guard each write with onMutation, addTo registers the model with debug validation, and the bind
 * hooks recheck that nothing changed after it was added. equals and hashCode compare the Quantity
 * by contents and allowDelete by value, and they compare the listener and the bound callback only
 * by presence.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.Quantity;

public class LocalQuantityItemView_ extends LocalQuantityItemView implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

  /**
   * super.addTo must run first to place the model in the controller; addWithDebugValidation then
   * records its state for the checks in handlePreBind and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  public LocalQuantityItemView_ allowDelete(boolean allowDelete) {
    onMutation();
    super.setAllowDelete(allowDelete);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LocalQuantityItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LocalQuantityItemView_ that = (LocalQuantityItemView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The listener is compared only by presence; the Quantity is compared by its contents.
    if (getQuantity() != null ? !getQuantity().equals(that.getQuantity()) : that.getQuantity() != null) {
      return false;
    }
    if (getAllowDelete() != that.getAllowDelete()) {
      return false;
    }
    // A different non-null listener does not make the models unequal; only a switch between null
    // and set does.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * The terms follow equals field by field, so equal models hash alike; a null Quantity
   * contributes 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getQuantity() != null ? getQuantity().hashCode() : 0);
    result = 31 * result + (getAllowDelete() ? 1 : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  public LocalQuantityItemView_ listener(a_2 listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public LocalQuantityItemView_ quantity(Quantity quantity) {
    onMutation();
    super.setQuantity(quantity);
    return this;
  }

  @Override
  public String toString() {
    return "LocalQuantityItemView_{"
        + "quantity=" + getQuantity()
        + ", allowDelete=" + getAllowDelete()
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
   * Runs before binding, so a change made between adding and binding is reported with its adapter
   * position.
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
  public LocalQuantityItemView_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy derives a long id from the key's characters, so equal keys always give equal ids across
   * rebuilds.
   */
  public LocalQuantityItemView_ idFromCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }
}
