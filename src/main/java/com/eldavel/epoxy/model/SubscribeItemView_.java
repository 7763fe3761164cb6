/*
 * Wraps the subscription item row model in an Epoxy generated model with chainable setters for the
 * item, two divider flags and a button action. Each setter calls onMutation first, so values can
 * only be set before the model is added to a controller. The item and flags take part in equality
 * and hash by value, the button action only by whether it is set. handlePreBind and handlePostBind
 * compare the hash against the one saved in addTo to detect edits after adding.
 */
package com.eldavel.epoxy.model;

import functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.rest.response.SubscribeItem;

public class SubscribeItemView_ extends SubscribeItemView implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<SubscribeItemView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public SubscribeItemView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash that the bind checks use.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubscribeItemView_)) return false;
    if (!super.equals(o)) return false;
    SubscribeItemView_ that = (SubscribeItemView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The item uses its own equals; two null items match.
    if (getSubscribeItem() != null ? !getSubscribeItem().equals(that.getSubscribeItem()) : that.getSubscribeItem() != null) {
      return false;
    }
    // Each divider flag is compared by value, so toggling either one changes equality.
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getShowTopDivider() != that.getShowTopDivider()) {
      return false;
    }
    // The button action counts only as set or unset; a different non-null action leaves models
    // equal.
    if ((getButtonAction() == null) != (that.getButtonAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4; a null item contributes 0.
    result = 923521 * result + (getSubscribeItem() != null ? getSubscribeItem().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    // Flags add 1 or 0; with result r, showDivider true and showTopDivider false give
    // 31*(31*r+1)+0 = 961r+31 before the action step.
    result = 31 * result + (getShowTopDivider() ? 1 : 0);
    result = 31 * result + (getButtonAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The button action is not printed, only the item and the two flags.
    return "SubscribeItemView_{"
        + "subscribeItem=" + getSubscribeItem()
        + ", showDivider=" + getShowDivider()
        + ", showTopDivider=" + getShowTopDivider()
        + "}" + super.toString();
  }

  public SubscribeItemView_ subscribeItem(SubscribeItem subscribeItem) {
    // onMutation before the write, so a post-add change is refused with the old item kept.
    onMutation();
    super.setSubscribeItem(subscribeItem);
    return this;
  }

  public SubscribeItemView_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public SubscribeItemView_ showTopDivider(boolean showTopDivider) {
    onMutation();
    super.setShowTopDivider(showTopDivider);
    return this;
  }

  public SubscribeItemView_ buttonAction(Function0 buttonAction) {
    onMutation();
    super.setButtonAction(buttonAction);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, final int position) {
    // Throws if the item, a flag or action presence changed since add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, final int position) {
    // Lets the bound listener run, then checks the hash again to catch edits it made.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SubscribeItemView_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Returns this subtype so chaining keeps working; the numbers go unchanged to the base id
   * method.
   */
  @Override
  public SubscribeItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}
