/*
 * Wraps the report map search row model in an Epoxy generated model with chainable setters for a
 * remote report, an item listener and an int report type. Setters call onMutation before writing,
 * so they only work until the model is added to a controller. Equality uses the report and type by
 * value and the listener by presence, and the resulting hash is compared at pre-bind and post-bind
 * with the value saved in addTo.
 */
package com.eldavel.epoxy.model;

import functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.RemoteReport;

public class SearchReportMapView_ extends SearchReportMapView implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<SearchReportMapView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public SearchReportMapView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the hash that both bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchReportMapView_)) return false;
    if (!super.equals(o)) return false;
    SearchReportMapView_ that = (SearchReportMapView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The report is compared with its own equals; null matches only null.
    if (getReport() != null ? !getReport().equals(that.getReport()) : that.getReport() != null) {
      return false;
    }
    // The listener counts only as set or unset.
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    // Different int report types always make two models unequal.
    if (getReportType() != that.getReportType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4, applied once to the step that adds the report hash.
    result = 923521 * result + (getReport() != null ? getReport().hashCode() : 0);
    result = 31 * result + (getItemListener() != null ? 1 : 0);
    // The type comes last here; with result r before it and type 4, the final value is 31*r+4.
    result = 31 * result + getReportType();
    return result;
  }

  @Override
  public String toString() {
    return "SearchReportMapView_{"
        + "report=" + getReport()
        + ", reportType=" + getReportType()
        + "}" + super.toString();
  }

  public SearchReportMapView_ report(RemoteReport report) {
    // Calling onMutation first keeps an added model from being edited.
    onMutation();
    super.setReport(report);
    return this;
  }

  public SearchReportMapView_ itemListener(Function0 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  public SearchReportMapView_ reportType(int reportType) {
    onMutation();
    super.setReportType(reportType);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, final int position) {
    // Fails if any hashed field changed after add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, final int position) {
    // Runs the bound listener, then re-checks the hash to catch edits made during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchReportMapView_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Keeps the subtype as the return type so chaining can continue; the ids go to the base method
   * unchanged.
   */
  @Override
  public SearchReportMapView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}
