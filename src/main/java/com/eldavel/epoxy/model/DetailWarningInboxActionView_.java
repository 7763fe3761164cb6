/*
 * Model for an action row built on DetailWarningInboxActionView, holding a DetailWarningInbox
 * entry and an ActionListener set through chained calls. Each setter calls onMutation before
 * writing through the base class. addTo records the add-time state, which both bind hooks check.
 * equals and hashCode look only at whether each field is null, not at what it holds.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.DetailWarningInbox;
import com.eldavel.epoxy.listener.ActionListener;

public class DetailWarningInboxActionView_ extends DetailWarningInboxActionView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Post-bind callback, called from handlePostBind when set and otherwise only checked for null.
   */
  private OnModelBoundListener<DetailWarningInboxActionView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public DetailWarningInboxActionView_ actionListener(ActionListener actionListener) {
    // onMutation runs before the write, so the library's mutation check sees the model as it was
    // before the change.
    onMutation();
    super.setActionListener(actionListener);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // The model goes into the controller first, and its state is recorded afterwards.
    addWithDebugValidation(modelCollector);
  }

  public DetailWarningInboxActionView_ detailWarningInbox(DetailWarningInbox detailWarningInbox) {
    onMutation();
    // Only whether this value is null affects equals and hashCode.
    super.setDetailWarningInbox(detailWarningInbox);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailWarningInboxActionView_)) return false;
    // Nothing declared here is read until the base-class comparison passes.
    if (!super.equals(o)) return false;
    DetailWarningInboxActionView_ that = (DetailWarningInboxActionView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The inbox is compared only by null-ness, so replacing one non-null entry with a different
    // one keeps the models equal and the diff sees no change.
    if ((getDetailWarningInbox() == null) != (that.getDetailWarningInbox() == null)) {
      return false;
    }
    if ((getActionListener() == null) != (that.getActionListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Bound-listener presence adds 1 or 0, matching equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (getDetailWarningInbox() != null ? 1 : 0);
    // Example: base hash 0, no bound listener, no inbox, listener set gives 0, then 923521*0+0 =
    // 0, then 31*0+1 = 1.
    result = 31 * result + (getActionListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailWarningInboxActionView_{"
        + "detailWarningInbox=" + getDetailWarningInbox()
        + ", actionListener=" + getActionListener()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // This check comes after the callback, so a callback that changes the model while binding
    // causes the failure.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventHandlerContext,
      ViewBindingHolder holder, int position) {
    // Fails if any setter ran after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailWarningInboxActionView_ id(long id) {
    // Returns the concrete type so the call chain can continue.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  public DetailWarningInboxActionView_ id(CharSequence key) {
    // String key version of id, which also returns the concrete type for chaining.
    super.id(key);
    return this;
  }
}
