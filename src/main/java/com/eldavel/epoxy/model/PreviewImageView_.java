/*
 * Builds an Epoxy list model for a preview image, with an image path and an image action kept in
 * the base class. Each chained setter calls onMutation before it stores its value, so Epoxy can
 * catch a change to a model that is already added to a controller. Epoxy diffs rows with equals
 * and hashCode. The path takes part by value, while the action and the bound listener count only
 * by whether they are set. addTo records the state that handlePreBind and handlePostBind later
 * check.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class PreviewImageView_ extends PreviewImageView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<PreviewImageView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PreviewImageView_)) return false;
    if (!super.equals(o)) return false;
    PreviewImageView_ that = (PreviewImageView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getImagePath() != null ? !getImagePath().equals(that.getImagePath()) : that.getImagePath() != null) {
      return false;
    }
    // Two different non-null actions leave the models equal, so replacing only the action does not
    // make Epoxy treat the row as changed.
    if ((getImageAction() == null) != (that.getImageAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Take a super hash of 1, no listener, path "a" (hash 97) and an action set: 31*1+0 = 31, then
    // 31*923521+97 = 28629248, then 31*28629248+1 = 887506689.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 31^4: three further listener slots that always hash to zero
    result = 923521 * result + (getImagePath() != null ? getImagePath().hashCode() : 0);
    result = 31 * result + ((getImageAction() == null) ? 0 : 1);
    return result;
  }

  @Override
  public PreviewImageView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PreviewImageView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public PreviewImageView_ imagePath(String imagePath) {
    onMutation();
    super.setImagePath(imagePath);
    return this;
  }

  public PreviewImageView_ imageAction(a_2 imageAction) {
    onMutation();
    super.setImageAction(imageAction);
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
    return "PreviewImageView_{"
        + "imagePath=" + getImagePath()
        + "}"
        + super.toString();
  }
}
