/*
 * Epoxy model for a row showing an instruction count with a viewAction attached. Each setter runs
 * onMutation and then stores the value through the parent's setter, returning this so calls can be
 * chained. equals and hashCode cover whether a listener is present, the count, and the viewAction
 * compared by value. Epoxy's debug checks compare that hash at add time, before binding and after
 * binding, to catch a model that changed once it was added.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class NotifInstructionView_ extends NotifInstructionView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Only whether this is null counts in equals and hashCode. When it is non-null, handlePostBind
   * calls it with this model, the holder and the position.
   */
  private OnModelBoundListener<NotifInstructionView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that Epoxy, with debug validation on, can record this model's hash
    // for the checks made before and after binding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotifInstructionView_)) return false;
    if (!super.equals(o)) return false;
    NotifInstructionView_ that = (NotifInstructionView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getNumberOfInstruction() != that.getNumberOfInstruction()) {
      return false;
    }
    if (getViewAction() != null ? !getViewAction().equals(that.getViewAction()) : that.getViewAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + getNumberOfInstruction();
    result = 31 * result + (getViewAction() != null ? getViewAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotifInstructionView_{"
        + "numberOfInstruction=" + getNumberOfInstruction()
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
    // Runs after the listener, so a change made during the bind, including one made by the
    // listener, still makes the hash differ from the one recorded.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder object,
      final int position) {
    // The check compares the current hashCode with the one recorded when the model was added. The
    // position is used only in the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotifInstructionView_ id(long id) {
    super.id(id);
    return this;
  }

  public NotifInstructionView_ idWithSequence(CharSequence sequence) {
    // Epoxy hashes the sequence into a long id, so the same text yields the same id each time the
    // models are rebuilt.
    super.id(sequence);
    return this;
  }

  public NotifInstructionView_ numberOfInstruction(int numberOfInstruction) {
    // onMutation comes before the store, so a model that debug validation has already recorded is
    // rejected before its state changes.
    onMutation();
    super.setNumberOfInstruction(numberOfInstruction);
    return this;
  }

  public NotifInstructionView_ viewAction(a_2 viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }
}
