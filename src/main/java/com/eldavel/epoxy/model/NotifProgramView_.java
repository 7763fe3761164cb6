/*
 * Epoxy model for a row that carries a RemoteReport and two a_2 actions, viewAction and
 * infoAction. Setters run onMutation, store the value through the parent and return this for
 * chaining. equals and hashCode mix the report by value, while each action counts only as set or
 * unset. The debug checks on add and bind compare hashes, so they see exactly what hashCode sees.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.RemoteReport;

public class NotifProgramView_ extends NotifProgramView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Only its null-ness affects equality. When set, handlePostBind calls it with this model, the
   * holder and the position.
   */
  private OnModelBoundListener<NotifProgramView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model for Epoxy's debug validation once the controller has added it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotifProgramView_)) return false;
    if (!super.equals(o)) return false;
    NotifProgramView_ that = (NotifProgramView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // remoteReport is compared by value. viewAction and infoAction count only by null-ness.
    // Replacing one non-null action with another leaves the models equal, so that change alone
    // does not rebind the row.
    if (getRemoteReport() != null ? !getRemoteReport().equals(that.getRemoteReport()) : that.getRemoteReport() != null) {
      return false;
    }
    if ((getViewAction() == null) != (that.getViewAction() == null)) {
      return false;
    }
    if ((getInfoAction() == null) != (that.getInfoAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getRemoteReport() != null ? getRemoteReport().hashCode() : 0);
    // Each action adds 1 or 0, in line with equals, so models that are equal always hash alike.
    result = 31 * result + (getViewAction() != null ? 1 : 0);
    result = 31 * result + (getInfoAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotifProgramView_{"
        + "remoteReport=" + getRemoteReport()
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
    // Runs after the optional listener so that a change made during the bind is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder object,
      final int position) {
    // Because each action enters the hash only as 1 or 0, replacing one non-null action with
    // another passes this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotifProgramView_ id(long id) {
    super.id(id);
    return this;
  }

  public NotifProgramView_ id(Number... ids) {
    // Epoxy folds the numbers into one long id, so the same numbers in the same order always give
    // the same id.
    super.id(ids);
    return this;
  }

  public NotifProgramView_ remoteReport(RemoteReport remoteReport) {
    // onMutation guards the change first. The stored report is then compared by value.
    onMutation();
    super.setRemoteReport(remoteReport);
    return this;
  }

  public NotifProgramView_ viewAction(a_2 viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }

  public NotifProgramView_ infoAction(a_2 infoAction) {
    onMutation();
    super.setInfoAction(infoAction);
    return this;
  }
}
