/*
 * Wraps the report task navigation bar model in an Epoxy generated model with chainable setters
 * for four action callbacks and two flags. The setters go through onMutation, so values can only
 * be set before the model is added to a controller. Equality and hash use the flags by value but
 * the callbacks only by whether they are set, so Epoxy's diff sees a change when a callback
 * appears or disappears, not when one callback is replaced by another. handlePreBind and
 * handlePostBind re-check the hash recorded in addTo, so the model must stay unchanged from add
 * through bind.
 */
package com.eldavel.epoxy.model;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ReportTaskNavigationView_ extends ReportTaskNavigationView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<ReportTaskNavigationView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public ReportTaskNavigationView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash at add time for the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReportTaskNavigationView_)) return false;
    if (!super.equals(o)) return false;
    ReportTaskNavigationView_ that = (ReportTaskNavigationView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Each of the four actions is compared by nullness only; two different non-null lambdas count
    // as equal.
    if ((getOnBackAction() == null) != (that.getOnBackAction() == null)) {
      return false;
    }
    if ((getOnTipsAction() == null) != (that.getOnTipsAction() == null)) {
      return false;
    }
    if ((getOnRemoveAction() == null) != (that.getOnRemoveAction() == null)) {
      return false;
    }
    if ((getOnCopyAction() == null) != (that.getOnCopyAction() == null)) {
      return false;
    }
    // Both flags are compared by value, so toggling tips or copy changes equality and the hash.
    if (getHasTips() != that.getHasTips()) {
      return false;
    }
    if (getHasCopy() != that.getHasCopy()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4, used for the first field after the listener instead of 31.
    result = 923521 * result + (getOnBackAction() != null ? 1 : 0);
    result = 31 * result + (getOnTipsAction() != null ? 1 : 0);
    result = 31 * result + (getOnRemoveAction() != null ? 1 : 0);
    result = 31 * result + (getOnCopyAction() != null ? 1 : 0);
    // Flags add 1 or 0; with result r after the copy action step, hasTips true and hasCopy false
    // give 31*(31*r+1)+0 = 961r+31.
    result = 31 * result + (getHasTips() ? 1 : 0);
    result = 31 * result + (getHasCopy() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two flags are printed; the actions are left out.
    return "ReportTaskNavigationView_{"
        + "hasTips=" + getHasTips()
        + ", hasCopy=" + getHasCopy()
        + "}" + super.toString();
  }

  public ReportTaskNavigationView_ hasTips(boolean hasTips) {
    // onMutation precedes each write, so setting a flag after the model is added fails before the
    // value changes.
    onMutation();
    super.setHasTips(hasTips);
    return this;
  }

  public ReportTaskNavigationView_ hasCopy(boolean hasCopy) {
    onMutation();
    super.setHasCopy(hasCopy);
    return this;
  }

  public ReportTaskNavigationView_ onBackAction(Function0 onBackAction) {
    // Each action setter follows the same order, and the stored action counts toward equality only
    // as set or unset.
    onMutation();
    super.setOnBackAction(onBackAction);
    return this;
  }

  public ReportTaskNavigationView_ onTipsAction(Function0 onTipsAction) {
    onMutation();
    super.setOnTipsAction(onTipsAction);
    return this;
  }

  public ReportTaskNavigationView_ onRemoveAction(Function0 onRemoveAction) {
    onMutation();
    super.setOnRemoveAction(onRemoveAction);
    return this;
  }

  public ReportTaskNavigationView_ onCopyAction(Function0 onCopyAction) {
    onMutation();
    super.setOnCopyAction(onCopyAction);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder,
      final int position) {
    // Fails if any hashed field differs from its value at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, final int position) {
    // Called after binding; its edits are caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReportTaskNavigationView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReportTaskNavigationView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}
