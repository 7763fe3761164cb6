/*
 * Epoxy model for a row that renders a Notification and has two a_2 actions, a tap action and a
 * long-click action. Setters call onMutation, store the value through the parent and return this
 * for chaining. equals and hashCode cover whether a listener is present and all three fields by
 * value. That hash is what Epoxy's debug checks compare on add and on bind.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.Notification;

public class NotificationView_ extends NotificationView implements GeneratedModel<ViewBindingHolder> {
  /**
   * equals compares only whether this is null on each side. When set, handlePostBind passes it
   * this model, the holder and the position.
   */
  private OnModelBoundListener<NotificationView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Kept after super.addTo so that debug validation records the model once it belongs to the
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotificationView_)) return false;
    if (!super.equals(o)) return false;
    NotificationView_ that = (NotificationView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The notification, like viewAction and viewActionLongClick below, is compared by value.
    if (getNotification() != null ? !getNotification().equals(that.getNotification()) : that.getNotification() != null) {
      return false;
    }
    if (getViewAction() != null ? !getViewAction().equals(that.getViewAction()) : that.getViewAction() != null) {
      return false;
    }
    if (getViewActionLongClick() != null ? !getViewActionLongClick().equals(that.getViewActionLongClick()) : that.getViewActionLongClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getNotification() != null ? getNotification().hashCode() : 0);
    result = 31 * result + (getViewAction() != null ? getViewAction().hashCode() : 0);
    // Including the long-click action by value means that swapping it changes the hash, so the
    // debug checks notice.
    result = 31 * result + (getViewActionLongClick() != null ? getViewActionLongClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationView_{"
        + "notification=" + getNotification()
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
    // Placed after the listener so that changes made during the bind are also checked against the
    // recorded hash.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder object,
      final int position) {
    // Fails when the current hashCode no longer matches the one taken when the model was added.
    // The position is only reported.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotificationView_ id(long id) {
    super.id(id);
    return this;
  }

  public NotificationView_ id(Number... ids) {
    // Epoxy folds the numbers into one long id, so the same numbers in the same order give the
    // same id on each rebuild.
    super.id(ids);
    return this;
  }

  public NotificationView_ notification(Notification notification) {
    // onMutation must run before the store, so a model that has already been added is rejected
    // with its state unchanged.
    onMutation();
    super.setNotification(notification);
    return this;
  }

  public NotificationView_ viewAction(a_2 viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }

  public NotificationView_ viewActionLongClick(a_2 viewActionLongClick) {
    // Same order as the other setters: the guard runs first, then the store, then this is returned
    // for chaining.
    onMutation();
    super.setViewActionLongClick(viewActionLongClick);
    return this;
  }
}
