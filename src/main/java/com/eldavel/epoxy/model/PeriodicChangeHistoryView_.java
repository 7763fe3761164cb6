/*
 * Epoxy model for a row showing one PeriodicChangeHistory and nothing else. Its only setter runs
 * onMutation, stores the value through the parent and returns this for chaining. equals and
 * hashCode depend on whether a listener is present and on the history compared by value. Epoxy's
 * debug validation records that hash on add and rechecks it before and after each bind.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.PeriodicChangeHistory;

public class PeriodicChangeHistoryView_ extends PeriodicChangeHistoryView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Only whether this is null is compared. When set, handlePostBind calls it after each bind.
   */
  private OnModelBoundListener<PeriodicChangeHistoryView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must run after super.addTo so the recorded hash belongs to the model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PeriodicChangeHistoryView_)) return false;
    if (!super.equals(o)) return false;
    PeriodicChangeHistoryView_ that = (PeriodicChangeHistoryView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two null histories count as equal. Otherwise the history's own equals decides.
    if (getChangeHistory() != null ? !getChangeHistory().equals(that.getChangeHistory()) : that.getChangeHistory() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getChangeHistory() != null ? getChangeHistory().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PeriodicChangeHistoryView_{"
        + "changeHistory=" + getChangeHistory()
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
    // Placed after the listener so that a change made during the bind is also detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder object,
      final int position) {
    // The position is used only in the message raised when the current hash no longer matches the
    // recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PeriodicChangeHistoryView_ id(long id) {
    super.id(id);
    return this;
  }

  public PeriodicChangeHistoryView_ id(Number... ids) {
    // Epoxy folds the numbers into one long id, so repeating the same numbers gives the same id.
    super.id(ids);
    return this;
  }

  public PeriodicChangeHistoryView_ changeHistory(PeriodicChangeHistory changeHistory) {
    // onMutation runs first, so an added model is rejected before its history is replaced.
    onMutation();
    super.setChangeHistory(changeHistory);
    return this;
  }
}
