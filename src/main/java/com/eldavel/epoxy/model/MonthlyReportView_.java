/*
 * Epoxy model for one monthly-report row, set up through chained setters that each call onMutation
 * before writing to the base class. addTo adds the model to the controller and records it for
 * debug validation, after which handlePreBind and handlePostBind check that the model's state is
 * unchanged. equals and hashCode decide whether a rebuilt row differs from the one shown.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.MonthlyReport;

/**
 * Row for one monthly report. itemListener counts only by presence, while report, reportType and
 * jkrType are compared by value.
 */
public class MonthlyReportView_ extends MonthlyReportView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Optional callback that handlePostBind calls after the row is bound; equality looks only at
   * whether it is set.
   */
  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MonthlyReportView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MonthlyReportView_ that = (MonthlyReportView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // report is compared with equals, so replacing one non-null report with another that differs
    // marks the model as changed.
    if (getReport() != null ? !getReport().equals(that.getReport()) : that.getReport() != null) {
      return false;
    }
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    // reportType is a primitive int, so == compares the value itself.
    if (getReportType() != that.getReportType()) {
      return false;
    }
    // jkrType uses String.equals behind a null check, so two null types are equal and a null never
    // equals a non-null.
    if (getJkrType() != null ? !getJkrType().equals(that.getJkrType()) : that.getJkrType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getReport() != null ? getReport().hashCode() : 0);
    result = 31 * result + (getItemListener() != null ? 1 : 0);
    // reportType is added to the hash unchanged; for example, a running result r and type 2 give
    // 31*r + 2.
    result = 31 * result + getReportType();
    // A null jkrType contributes 0, matching equals, where two null types count as equal.
    result = 31 * result + (getJkrType() != null ? getJkrType().hashCode() : 0);
    return result;
  }

  public MonthlyReportView_ itemListener(a_2 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  public MonthlyReportView_ jkrType(String jkrType) {
    onMutation();
    super.setJkrType(jkrType);
    return this;
  }

  public MonthlyReportView_ report(MonthlyReport report) {
    onMutation();
    super.setReport(report);
    return this;
  }

  public MonthlyReportView_ reportType(int reportType) {
    onMutation();
    super.setReportType(reportType);
    return this;
  }

  @Override
  public String toString() {
    return "MonthlyReportView_{"
        + "report=" + getReport()
        + ", reportType=" + getReportType()
        + ", jkrType=" + getJkrType()
        + "}"
        + super.toString();
  }

  /**
   * The callback may read the model but must not change it, because the check that follows would
   * report the change for this position.
   */
  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventBuilder,
      ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public MonthlyReportView_ id(long id) {
    super.id(id);
    return this;
  }
}
