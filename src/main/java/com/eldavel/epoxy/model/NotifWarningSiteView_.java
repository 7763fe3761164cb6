/*
 * Epoxy model for a row showing a WarningSite together with a viewAction. Setters run onMutation,
 * store the value through the parent and return this so calls can be chained. equals and hashCode
 * cover whether a listener is present plus both fields by value. Epoxy's debug validation records
 * the hash on add and rechecks it before and after each bind.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.WarningSite;

public class NotifWarningSiteView_ extends NotifWarningSiteView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Only whether this is null counts toward equality. When set, it runs inside handlePostBind.
   */
  private OnModelBoundListener<NotifWarningSiteView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so that debug validation records the hash the model has once it is
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotifWarningSiteView_)) return false;
    if (!super.equals(o)) return false;
    NotifWarningSiteView_ that = (NotifWarningSiteView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null warningSite equals only another null one. Otherwise the site's own equals decides.
    if (getWarningSite() != null ? !getWarningSite().equals(that.getWarningSite()) : that.getWarningSite() != null) {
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
    result = 923521 * result + (getWarningSite() != null ? getWarningSite().hashCode() : 0);
    result = 31 * result + (getViewAction() != null ? getViewAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotifWarningSiteView_{"
        + "warningSite=" + getWarningSite()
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
    // The listener runs first, so any change it makes is also caught by this hash check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder object,
      final int position) {
    // The position is used only in the error message raised if the hash differs from the one
    // recorded on add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotifWarningSiteView_ id(long id) {
    super.id(id);
    return this;
  }

  public NotifWarningSiteView_ id(Number... ids) {
    // Epoxy combines the numbers into a single long id, giving the same id for the same sequence
    // of numbers.
    super.id(ids);
    return this;
  }

  public NotifWarningSiteView_ warningSite(WarningSite warningSite) {
    // Runs before the store, so a model that has already been added is rejected with its state
    // unchanged.
    onMutation();
    super.setWarningSite(warningSite);
    return this;
  }

  public NotifWarningSiteView_ viewAction(a_2 viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }
}
