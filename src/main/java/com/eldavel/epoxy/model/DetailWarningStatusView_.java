/*
 * Model for a status row built on DetailWarningStatusView, holding a DetailWarningSite report and
 * an ActionListener set through chained calls. Each setter calls onMutation before writing through
 * the base class. addTo records the add-time state, and handlePreBind and handlePostBind check it
 * again. The report counts by value in both equals and hashCode, while both listeners count only
 * by presence.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.DetailWarningSite;
import com.eldavel.epoxy.listener.ActionListener;

public class DetailWarningStatusView_ extends DetailWarningStatusView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Post-bind callback, called from handlePostBind when set. It is never compared by identity.
   */
  private OnModelBoundListener<DetailWarningStatusView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public DetailWarningStatusView_ actionListener(ActionListener actionListener) {
    // onMutation comes before the write, in the same order every setter here uses.
    onMutation();
    super.setActionListener(actionListener);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // The model is added to the controller first, and its state is recorded afterwards.
    addWithDebugValidation(modelCollector);
  }

  public DetailWarningStatusView_ detailReport(DetailWarningSite detailReport) {
    // The setter is named detailReport but takes a DetailWarningSite, and the base class stores it
    // through setDetailReport.
    onMutation();
    super.setDetailReport(detailReport);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailWarningStatusView_)) return false;
    // Fields declared here are compared only after the base class's comparison passes.
    if (!super.equals(o)) return false;
    DetailWarningStatusView_ that = (DetailWarningStatusView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The report is compared by value; the listener is compared only by null-ness.
    if (getDetailReport() != null ? !getDetailReport().equals(that.getDetailReport()) : that.getDetailReport() != null) {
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
    // Bound-listener presence adds 1 or 0, in line with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (getDetailReport() != null ? getDetailReport().hashCode() : 0);
    result = 31 * result + (getActionListener() != null ? 1 : 0);
    // Example: super hash 0, no bound listener, report hash h and listener set gives 0, then
    // 923521*0+h = h, then 31*h+1.
    return result;
  }

  @Override
  public String toString() {
    // Prints the report through its own toString and then the listener.
    return "DetailWarningStatusView_{"
        + "detailReport=" + getDetailReport()
        + ", actionListener=" + getActionListener()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // This check comes after the callback, so a callback that edits the model during bind causes
    // the failure.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventHandlerContext,
      ViewBindingHolder holder, int position) {
    // Fails if the model changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailWarningStatusView_ id(long id) {
    // Returns the concrete type so id can be chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  public DetailWarningStatusView_ id(CharSequence key) {
    // String key version of id, with the same chaining behaviour.
    super.id(key);
    return this;
  }
}
