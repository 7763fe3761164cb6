/*
 * Wraps the map search report row model in an Epoxy generated model with chainable setters for a
 * map report, an int report type and a no-argument item listener. Each setter calls onMutation
 * first, so values are fixed once the model is added to a controller. The report and type count
 * toward equality and hash by value, the listener only by whether it is set. The hash taken in
 * addTo is checked again before and after binding to detect changes.
 */
package com.eldavel.epoxy.model;

import functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.MapReport;

public class SearchMapReportView_ extends SearchMapReportView implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<SearchMapReportView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public SearchMapReportView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores this model's hash for the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchMapReportView_)) return false;
    if (!super.equals(o)) return false;
    SearchMapReportView_ that = (SearchMapReportView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null report matches only another null report.
    if (getReport() != null ? !getReport().equals(that.getReport()) : that.getReport() != null) {
      return false;
    }
    // The report type is an int compared with !=, so any two different values make the models
    // unequal.
    if (getReportType() != that.getReportType()) {
      return false;
    }
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4; the report hash enters here.
    result = 923521 * result + (getReport() != null ? getReport().hashCode() : 0);
    // The type is added raw, so types 2 and 3 differ by 1 at this step and by 31 after the next
    // step.
    result = 31 * result + getReportType();
    result = 31 * result + (getItemListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchMapReportView_{"
        + "report=" + getReport()
        + ", reportType=" + getReportType()
        + "}" + super.toString();
  }

  public SearchMapReportView_ report(MapReport report) {
    // onMutation first, so a model already added keeps its old report.
    onMutation();
    super.setReport(report);
    return this;
  }

  public SearchMapReportView_ reportType(int reportType) {
    onMutation();
    super.setReportType(reportType);
    return this;
  }

  public SearchMapReportView_ itemListener(Function0 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, final int position) {
    // Fails if report, type or listener presence changed since add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, final int position) {
    // The listener runs before the post-bind check, which catches any edits it makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchMapReportView_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Returns this subtype so chained calls keep the model's own setters; the numbers go unchanged
   * to the base id method.
   */
  @Override
  public SearchMapReportView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}
