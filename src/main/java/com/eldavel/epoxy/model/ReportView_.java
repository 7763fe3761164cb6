/*
 * Wraps the report row model in an Epoxy generated model with chainable setters for the report and
 * an item listener. Setters call onMutation first, so they only succeed while the model is not yet
 * added to a controller. equals and hashCode compare the report by value and the listener by
 * nullness, and handlePreBind and handlePostBind use that hash to confirm nothing changed after
 * addTo.
 */
package com.eldavel.epoxy.model;

import functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.BaseReport;

public class ReportView_ extends ReportView implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<ReportView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public ReportView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Takes the hash snapshot that the two bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReportView_)) return false;
    if (!super.equals(o)) return false;
    ReportView_ that = (ReportView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The report uses its own equals; two null reports match.
    if (getReport() != null ? !getReport().equals(that.getReport()) : that.getReport() != null) {
      return false;
    }
    // Only presence of the listener matters, so a new lambda with the same report does not make
    // the model differ.
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 equals 31^4; a null report contributes 0 here.
    result = 923521 * result + (getReport() != null ? getReport().hashCode() : 0);
    result = 31 * result + (getItemListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReportView_{"
        + "report=" + getReport()
        + "}" + super.toString();
  }

  public ReportView_ report(BaseReport report) {
    // Must come before the write so a post-add change is refused with the report still intact.
    onMutation();
    super.setReport(report);
    return this;
  }

  public ReportView_ itemListener(Function1 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, final int position) {
    // Throws if the report or listener presence changed between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, final int position) {
    // The listener sees the bound holder before the final check runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReportView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReportView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}
