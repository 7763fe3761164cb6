/*
 * Builds an Epoxy list model for a group of report previews, holding a list of RemoteReport items
 * and a ReportListener in its base class. Each chained setter first calls onMutation, then stores
 * its value and returns this. equals and hashCode decide when Epoxy rebinds the row. The list
 * takes part by value, while the listener counts only by whether it is set. addTo records the
 * state that both bind hooks compare against.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.RemoteReport;
import com.eldavel.epoxy.listener.ReportListener;

import java.util.List;

public class ProgramPreviewGroupView_ extends ProgramPreviewGroupView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<ProgramPreviewGroupView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgramPreviewGroupView_)) return false;
    if (!super.equals(o)) return false;
    ProgramPreviewGroupView_ that = (ProgramPreviewGroupView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The list is compared by its contents. Two models holding different report lists are not
    // equal, so a change in list contents alone makes them differ.
    if (getProgramList() != null ? !getProgramList().equals(that.getProgramList()) : that.getProgramList() != null) {
      return false;
    }
    if ((getViewAction() == null) != (that.getViewAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // List.hashCode depends on the elements, so changing the elements of the list that
    // getProgramList returns after the model is added alters this hash, and the bind-time check
    // compares against that hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 31^4: three further listener slots that always hash to zero
    result = 923521 * result + (getProgramList() != null ? getProgramList().hashCode() : 0);
    result = 31 * result + (getViewAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public ProgramPreviewGroupView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProgramPreviewGroupView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * A null list is accepted: equals matches it only to another null list, and hashCode gives it 0.
   */
  public ProgramPreviewGroupView_ programList(List<RemoteReport> programList) {
    onMutation();
    super.setProgramList(programList);
    return this;
  }

  public ProgramPreviewGroupView_ viewAction(ReportListener viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener runs before the check, so a listener that alters this model while binding is
    // caught by the validation that follows.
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
    // The view action is printed through its own toString, even though equals looks only at
    // whether it is set.
    return "ProgramPreviewGroupView_{"
        + "programList=" + getProgramList()
        + ", viewAction=" + getViewAction()
        + "}"
        + super.toString();
  }
}
