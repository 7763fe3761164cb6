/*
 * Epoxy model for a row showing a package entity with a viewAction attached. Setters run
 * onMutation, store the value through the parent and return this so calls can be chained. equals
 * and hashCode cover whether a listener is present, the package by value and the action by value.
 * Debug validation records that hash on add and checks it before and after binding.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class PackageView_ extends PackageView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Only its null-ness affects equality. When set, it is called after each bind.
   */
  private OnModelBoundListener<PackageView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so that Epoxy's debug validation records the hash of the added model.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PackageView_)) return false;
    if (!super.equals(o)) return false;
    PackageView_ that = (PackageView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Equal only when both packages are null, or when the first package's equals accepts the
    // second.
    if (getPackageObj() != null ? !getPackageObj().equals(that.getPackageObj()) : that.getPackageObj() != null) {
      return false;
    }
    if (getViewAction() != null ? !getViewAction().equals(that.getViewAction()) : that.getViewAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getPackageObj() != null ? getPackageObj().hashCode() : 0);
    result = 31 * result + (getViewAction() != null ? getViewAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PackageView_{"
        + "packageObj=" + getPackageObj()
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
    // Checked after the listener, so any change it makes to a hashed field is detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder object,
      final int position) {
    // Compares the hash with the one recorded on add. The position appears only in the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PackageView_ id(long id) {
    super.id(id);
    return this;
  }

  public PackageView_ id(Number... ids) {
    // Epoxy combines the numbers into a single long id, so the same numbers always give the same
    // id.
    super.id(ids);
    return this;
  }

  public PackageView_ packageObj(com.eldavel.entity.Package packageObj) {
    // The guard comes before the store, so a model that has already been added fails before it
    // changes.
    onMutation();
    super.setPackageObj(packageObj);
    return this;
  }

  public PackageView_ viewAction(a_2 viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }
}
