/*
 * Epoxy model subclass around FeedbackItemView that exposes a chained feedback setter. Its equals
 * and hashCode decide whether Epoxy treats two models as the same. The feedback entity is compared
 * with its own equals, and the bound listener counts only as present or absent. After addTo
 * registers the model, the pre-bind and post-bind hooks check that its state still matches what
 * was registered.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.Feedback;

public class FeedbackItemView_ extends FeedbackItemView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<FeedbackItemView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeedbackItemView_)) return false;
    // Parent fields such as the id are compared first, so two models with different ids differ
    // whatever their feedback.
    if (!super.equals(o)) return false;
    FeedbackItemView_ that = (FeedbackItemView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
      return false;
    }
    return true;
  }

  public FeedbackItemView_ feedback(Feedback feedback) {
    // onMutation runs before the write, so a change to a model already added to a controller is
    // caught instead of slipping past the diff.
    onMutation();
    super.setFeedback(feedback);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeedbackItemView_{"
        + "feedback=" + getFeedback()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      final ViewBindingHolder holder, final int position) {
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
  public FeedbackItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}
