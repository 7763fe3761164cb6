/*
 * Epoxy model subclass that adds chained setters, value equality and bind-time checks to
 * ErrorPageView. Each setter calls onMutation before writing through the parent's setter, so Epoxy
 * can catch a change made once the model is in a controller. equals and hashCode compare the error
 * config by value, but count the button action and the bound listener only as present or absent.
 * addTo registers the model. The two bind hooks then check that its state still matches what was
 * registered, and the bound listener, when set, runs between binding and the last check.
 */
package com.eldavel.epoxy.model;

import Db.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.ErrorPageConfig;

public class ErrorPageView_ extends ErrorPageView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<ErrorPageView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * Only whether an action is set counts in equals and hashCode, so replacing one non-null action
   * with another leaves the model looking unchanged.
   */
  public ErrorPageView_ buttonAction(Function0 buttonAction) {
    onMutation();
    super.setButtonAction(buttonAction);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorPageView_)) return false;
    if (!super.equals(o)) return false;
    ErrorPageView_ that = (ErrorPageView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getErrorConfig() != null ? !getErrorConfig().equals(that.getErrorConfig()) : that.getErrorConfig() != null) {
      return false;
    }
    if ((getButtonAction() == null) != (that.getButtonAction() == null)) {
      return false;
    }
    return true;
  }

  public ErrorPageView_ errorConfig(ErrorPageConfig errorConfig) {
    onMutation();
    super.setErrorConfig(errorConfig);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getErrorConfig() != null ? getErrorConfig().hashCode() : 0);
    result = 31 * result + (getButtonAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ErrorPageView_{"
        + "errorConfig=" + getErrorConfig()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      final ViewBindingHolder holder, final int position) {
    // This fails through Epoxy if a setter changed the model after addTo, because the model's hash
    // must still match the one recorded when it was added.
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
  public ErrorPageView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}
