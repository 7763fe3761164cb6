/*
 * Builds an Epoxy list model that shows a title, a Rate value and a button action, all kept in the
 * base class and set through chained setters that call onMutation first. Epoxy diffs rows with
 * equals and hashCode. The title and rating take part by value, while the button action and bound
 * listener count only by whether they are set. addTo records the model's state, and the bind hooks
 * check that it has not changed before or after binding.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.Rate;

public class RatingViewerView_ extends RatingViewerView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<RatingViewerView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RatingViewerView_)) return false;
    if (!super.equals(o)) return false;
    RatingViewerView_ that = (RatingViewerView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Title equality uses the CharSequence's own equals. A String compares text, while a
    // StringBuilder keeps Object's equals and matches only itself.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getRating() != null ? !getRating().equals(that.getRating()) : that.getRating() != null) {
      return false;
    }
    if ((getButtonAction() == null) != (that.getButtonAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 31^4: three further listener slots that always hash to zero
    result = 923521 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // Title and rating each add their own hash, with null as 0, so a change to either value
    // changes the result.
    result = 31 * result + (getRating() != null ? getRating().hashCode() : 0);
    result = 31 * result + ((getButtonAction() == null) ? 0 : 1);
    return result;
  }

  @Override
  public RatingViewerView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RatingViewerView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public RatingViewerView_ title(CharSequence title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public RatingViewerView_ rating(Rate rating) {
    onMutation();
    super.setRating(rating);
    return this;
  }

  public RatingViewerView_ buttonAction(a_2 buttonAction) {
    onMutation();
    super.setButtonAction(buttonAction);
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
    return "RatingViewerView_{"
        + "title=" + getTitle()
        + ", rating=" + getRating()
        + "}"
        + super.toString();
  }
}
