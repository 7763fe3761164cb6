/*
 * Builds an Epoxy list model for one ProgramQuantity row with an item listener, both kept in the
 * base class through chained setters that call onMutation first. Epoxy diffs models with equals
 * and hashCode. The quantity is compared with its own equals, while the item listener and the
 * bound listener count only by whether they are set. addTo records the model's state when it is
 * added, and the two bind hooks check that state before and after binding.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.ProgramQuantity;

public class ProgramQuantityView_ extends ProgramQuantityView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<ProgramQuantityView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgramQuantityView_)) return false;
    if (!super.equals(o)) return false;
    ProgramQuantityView_ that = (ProgramQuantityView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getProgramQuantity() != null ? !getProgramQuantity().equals(that.getProgramQuantity()) : that.getProgramQuantity() != null) {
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
    result = 923521 * result + (getProgramQuantity() != null ? getProgramQuantity().hashCode() : 0);
    // A null quantity adds 0 in the step above, and here only a non-null listener adds 1, so two
    // rows with equal quantities and different non-null listeners hash alike.
    result = 31 * result + ((getItemListener() == null) ? 0 : 1);
    return result;
  }

  @Override
  public ProgramQuantityView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProgramQuantityView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public ProgramQuantityView_ programQuantity(ProgramQuantity programQuantity) {
    // onMutation comes before the store, so Epoxy's check for changes to an already added model
    // runs before the new value replaces the old one.
    onMutation();
    super.setProgramQuantity(programQuantity);
    return this;
  }

  public ProgramQuantityView_ itemListener(a_2 itemListener) {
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
    return "ProgramQuantityView_{"
        + "programQuantity=" + getProgramQuantity()
        + "}"
        + super.toString();
  }
}
