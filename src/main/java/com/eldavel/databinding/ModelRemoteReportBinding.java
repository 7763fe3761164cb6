/*
 * Binds a report row with a ConstraintLayout root and nineteen required children: a
 * MaterialCardView, a RoundCornerProgressBar, several AppCompatTextViews, five plain divider
 * Views, an ImageView and many TextViews. bind searches for them by id one by one in field order
 * and stops at the first absent one, throwing a NullPointerException that carries its resource
 * name. Otherwise all nineteen views and the root go to the private constructor in one call.
 * Nothing here sets text or progress; the fields are only handles for the caller.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

public final class ModelRemoteReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only MaterialCardView in this binding; it is a child found by id, not the root.
   */
  @NonNull
  public final MaterialCardView companyContainer;

  @NonNull
  public final AppCompatTextView dateChips;

  @NonNull
  public final TextView districtName;

  /**
   * div1 to div4 and divider are typed as plain View, so any view class under those ids is
   * accepted, but each must still exist.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View div4;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView drafChips;

  /**
   * Looked up under R.id.new_instruction_view. Several ids here use underscore names while their
   * fields use camel case, so renaming a field or id means changing the matching lookup line too.
   */
  @NonNull
  public final ImageView newInstructionView;

  @NonNull
  public final TextView newTextView;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportProgress;

  /**
   * A view under report_progress_bar of any class other than RoundCornerProgressBar fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final RoundCornerProgressBar reportProgressBar;

  @NonNull
  public final TextView reportRute;

  @NonNull
  public final TextView section;

  @NonNull
  public final AppCompatTextView timeChips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Parameter order must match the argument order in bind's return statement. Several neighbours
   * share a type (five Views, three AppCompatTextViews, many TextViews), so a swap would still
   * compile and bind the wrong view.
   */
  private ModelRemoteReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView companyContainer, @NonNull AppCompatTextView dateChips,
      @NonNull TextView districtName, @NonNull View div1, @NonNull View div2, @NonNull View div3,
      @NonNull View div4, @NonNull View divider, @NonNull AppCompatTextView drafChips,
      @NonNull ImageView newInstructionView, @NonNull TextView newTextView,
      @NonNull TextView reportName, @NonNull TextView reportProgress,
      @NonNull RoundCornerProgressBar reportProgressBar, @NonNull TextView reportRute,
      @NonNull TextView section, @NonNull AppCompatTextView timeChips, @NonNull TextView title,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.dateChips = dateChips;
    this.districtName = districtName;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.divider = divider;
    this.drafChips = drafChips;
    this.newInstructionView = newInstructionView;
    this.newTextView = newTextView;
    this.reportName = reportName;
    this.reportProgress = reportProgress;
    this.reportProgressBar = reportProgressBar;
    this.reportRute = reportRute;
    this.section = section;
    this.timeChips = timeChips;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRemoteReportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if div3 is missing after div1 and div2
    // were found, id is R.id.div3 and the remaining thirteen lookups, div4 through userName, never
    // run.
    int id;
    missingId: {
      id = R.id.companyContainer;
      MaterialCardView companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.dateChips;
      AppCompatTextView dateChips = ViewBindings.findChildViewById(rootView, id);
      if (dateChips == null) {
        break missingId;
      }

      id = R.id.districtName;
      TextView districtName = ViewBindings.findChildViewById(rootView, id);
      if (districtName == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div4;
      View div4 = ViewBindings.findChildViewById(rootView, id);
      if (div4 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drafChips;
      AppCompatTextView drafChips = ViewBindings.findChildViewById(rootView, id);
      if (drafChips == null) {
        break missingId;
      }

      id = R.id.new_instruction_view;
      ImageView newInstructionView = ViewBindings.findChildViewById(rootView, id);
      if (newInstructionView == null) {
        break missingId;
      }

      id = R.id.newTextView;
      TextView newTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTextView == null) {
        break missingId;
      }

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.report_progress;
      TextView reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      id = R.id.report_progress_bar;
      RoundCornerProgressBar reportProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reportProgressBar == null) {
        break missingId;
      }

      id = R.id.report_rute;
      TextView reportRute = ViewBindings.findChildViewById(rootView, id);
      if (reportRute == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.timeChips;
      AppCompatTextView timeChips = ViewBindings.findChildViewById(rootView, id);
      if (timeChips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another class gets
      // through all nineteen lookups before failing with ClassCastException.
      return new ModelRemoteReportBinding((ConstraintLayout) rootView, companyContainer, dateChips,
          districtName, div1, div2, div3, div4, divider, drafChips, newInstructionView, newTextView,
          reportName, reportProgress, reportProgressBar, reportRute, section, timeChips, title,
          userName);
    }
    // Only a missing child reaches this line, and it reports one id at a time, so a layout lacking
    // several views surfaces them one per run, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
