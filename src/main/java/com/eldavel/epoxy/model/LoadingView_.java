/*
 * Builds and compares the Epoxy model for a loading row that can show a retry control. Chained
 * setters call onMutation before writing to the base class, addTo adds the model to the controller
 * and records it for debug validation, and both bind hooks then check that the state recorded when
 * the model was added still holds. equals and hashCode decide whether Epoxy treats a rebuilt model
 * as changed.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class LoadingView_ extends LoadingView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Optional bound callback that handlePostBind runs; equality and hashing look only at whether it
   * is set.
   */
  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * onMutation runs before the field is written so Epoxy can reject a change to a model that has
   * already been added to a controller.
   */
  public LoadingView_ allowRetry(boolean allowRetry) {
    onMutation();
    super.setAllowRetry(allowRetry);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingView_ that = (LoadingView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The retry action counts only by presence, so replacing one non-null action with another
    // leaves the models equal.
    if ((getRetryAction() == null) != (that.getRetryAction() == null)) {
      return false;
    }
    if (getAllowRetry() != that.getAllowRetry()) {
      return false;
    }
    if (getShowRetry() != that.getShowRetry()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getRetryAction() != null ? 1 : 0);
    result = 31 * result + (getAllowRetry() ? 1 : 0);
    result = 31 * result + (getShowRetry() ? 1 : 0);
    return result;
  }

  public LoadingView_ retryAction(a_2 retryAction) {
    onMutation();
    super.setRetryAction(retryAction);
    return this;
  }

  public LoadingView_ showRetry(boolean showRetry) {
    onMutation();
    super.setShowRetry(showRetry);
    return this;
  }

  @Override
  public String toString() {
    return "LoadingView_{"
        + "allowRetry=" + getAllowRetry()
        + ", showRetry=" + getShowRetry()
        + "}"
        + super.toString();
  }

  /**
   * The callback runs before the check, so validateStateHasNotChangedSinceAdded catches any change
   * it makes to the model during bind.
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
  public LoadingView_ id(long id) {
    super.id(id);
    return this;
  }
}
