/*
 * Epoxy model subclass around FeedbackViewerView holding feedback text, an audio file, a user, a
 * feedback type, a history flag, a date and a view action. Each chained setter calls onMutation
 * and then the parent setter, and returns this so the calls can be strung together before the
 * model is added. equals and hashCode use the same fields in the same order, which keeps equal
 * models hashing alike. addTo registers the model, and the bind hooks check afterwards that
 * nothing in that state changed.
 */
package com.eldavel.epoxy.model;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Generated Epoxy model for FeedbackViewerView. hasHistory and feedbackDate take part in equals
 * and hashCode. Changing only those fields marks the model as different and trips the bind
 * checks.
 */
public class FeedbackViewerView_ extends FeedbackViewerView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<FeedbackViewerView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  public FeedbackViewerView_ audioFile(String audioFile) {
    onMutation();
    super.setAudioFile(audioFile);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeedbackViewerView_)) return false;
    if (!super.equals(o)) return false;
    FeedbackViewerView_ that = (FeedbackViewerView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // These strings are compared by value, so a text change alone makes Epoxy rebind.
    if ((getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null)) {
      return false;
    }
    if ((getAudioFile() != null ? !getAudioFile().equals(that.getAudioFile()) : that.getAudioFile() != null)) {
      return false;
    }
    if ((getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null)) {
      return false;
    }
    if ((getFeedbackType() != null ? !getFeedbackType().equals(that.getFeedbackType()) : that.getFeedbackType() != null)) {
      return false;
    }
    // Booleans and the long date are primitives, so plain != compares their values directly.
    if (getHasHistory() != that.getHasHistory()) {
      return false;
    }
    if (getFeedbackDate() != that.getFeedbackDate()) {
      return false;
    }
    // The action counts only as set or unset, so swapping one action for another keeps the model
    // equal.
    if ((getViewAction() == null) != (that.getViewAction() == null)) {
      return false;
    }
    return true;
  }

  public FeedbackViewerView_ feedback(String feedback) {
    onMutation();
    super.setFeedback(feedback);
    return this;
  }

  public FeedbackViewerView_ feedbackDate(long feedbackDate) {
    onMutation();
    super.setFeedbackDate(feedbackDate);
    return this;
  }

  public FeedbackViewerView_ feedbackType(String feedbackType) {
    onMutation();
    super.setFeedbackType(feedbackType);
    return this;
  }

  public FeedbackViewerView_ hasHistory(boolean hasHistory) {
    onMutation();
    super.setHasHistory(hasHistory);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
    result = 31 * result + (getAudioFile() != null ? getAudioFile().hashCode() : 0);
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    result = 31 * result + (getFeedbackType() != null ? getFeedbackType().hashCode() : 0);
    result = 31 * result + (getHasHistory() ? 1 : 0);
    // The long is folded into an int by xoring its high and low halves. A date of 5 gives 5 ^ 0 =
    // 5. A date of 4294967297, which is 2^32 + 1, gives 1 ^ 1 in the low bits and so 0 after the
    // cast, the same as a date of 0.
    result = 31 * result + (int) (getFeedbackDate() ^ (getFeedbackDate() >>> 32));
    result = 31 * result + (getViewAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The view action and the bound listener are left out, and the parent's own string is appended
    // after the closing brace.
    return "FeedbackViewerView_{"
        + "feedback=" + getFeedback()
        + ", audioFile=" + getAudioFile()
        + ", user=" + getUser()
        + ", feedbackType=" + getFeedbackType()
        + ", hasHistory=" + getHasHistory()
        + ", feedbackDate=" + getFeedbackDate()
        + "}"
        + super.toString();
  }

  public FeedbackViewerView_ user(String user) {
    onMutation();
    super.setUser(user);
    return this;
  }

  public FeedbackViewerView_ viewAction(Function0 viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      final ViewBindingHolder holder, final int position) {
    // This throws through Epoxy if the model's hash differs from the one recorded when it was
    // added, which catches a setter called in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener sees the holder right after binding, and the check after it catches any
      // change made by the listener or by the bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedbackViewerView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Overload for string keys that returns this subtype, so chaining keeps the specific setters
   * available.
   */
  public FeedbackViewerView_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
