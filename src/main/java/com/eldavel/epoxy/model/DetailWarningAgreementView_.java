/*
 * Model for an agreement row built on DetailWarningAgreementView, carrying one DetailWarningInbox
 * entry and an ActionListener. Chained setters call onMutation before writing through the base
 * class. addTo records the add-time state, which both bind hooks check again. equals compares the
 * inbox entry by value and the listener only by presence, and hashCode reduces both to null flags.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.DetailWarningInbox;
import com.eldavel.epoxy.listener.ActionListener;

public class DetailWarningAgreementView_ extends DetailWarningAgreementView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Post-bind callback, read only in handlePostBind and compared by null-ness alone.
   */
  private OnModelBoundListener<DetailWarningAgreementView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public DetailWarningAgreementView_ actionListener(ActionListener actionListener) {
    // onMutation is called before the listener is stored, so a model that has already been added
    // is flagged before it changes.
    onMutation();
    super.setActionListener(actionListener);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the state only after super.addTo has placed the model in the controller.
    addWithDebugValidation(modelCollector);
  }

  public DetailWarningAgreementView_ detailWarningInbox(DetailWarningInbox detailWarningInbox) {
    onMutation();
    // The entry is stored as given, and later changes inside it are seen only through equals when
    // the diff runs.
    super.setDetailWarningInbox(detailWarningInbox);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailWarningAgreementView_)) return false;
    // The base-class comparison goes first, and a mismatch there returns false without reading the
    // inbox or the listener.
    if (!super.equals(o)) return false;
    DetailWarningAgreementView_ that = (DetailWarningAgreementView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The inbox entry is compared with equals; the listener only by null-ness. Replacing the
    // listener with another non-null object keeps equals true.
    if (getDetailWarningInbox() != null ? !getDetailWarningInbox().equals(that.getDetailWarningInbox()) : that.getDetailWarningInbox() != null) {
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
    // Presence of the bound listener adds 1 or 0, in line with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (getDetailWarningInbox() != null ? 1 : 0);
    // Example: base hash 0, no bound listener, inbox and listener both set gives 0, then
    // 923521*0+1 = 1, then 31*1+1 = 32. A different non-null inbox gives the same hash, which
    // still agrees with equals.
    result = 31 * result + (getActionListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailWarningAgreementView_{"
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
    // Runs after the callback, so changes it makes to the model during bind are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventHandlerContext,
      ViewBindingHolder holder, int position) {
    // Fails if the model was changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailWarningAgreementView_ id(long id) {
    // Returns the concrete type so id can be chained with the other setters.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  public DetailWarningAgreementView_ id(CharSequence key) {
    // Same as id(long), but takes a string key.
    super.id(key);
    return this;
  }
}
