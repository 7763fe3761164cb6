/*
 * Holds typed references to the twelve child views of a layout rooted at a ConstraintLayout, so
 * callers can reach them without searching the view tree again. bind looks up the ids one at a
 * time under rootView and stops at the first one that is absent. If all are found, it passes them
 * to the private constructor in the order the fields are declared. The instance keeps no state
 * beyond these final references, and getRoot returns the root view so it can be attached to a
 * parent.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.TitleIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView companyContainer;

  @NonNull
  public final AppCompatTextView dateChips;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TitleIconView locationNameView;

  @NonNull
  public final TitleIconView photoView;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportProgress;

  @NonNull
  public final RoundCornerProgressBar reportProgressBar;

  @NonNull
  public final TitleIconView sectionView;

  @NonNull
  public final AppCompatTextView timeChips;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ModelReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView companyContainer, @NonNull AppCompatTextView dateChips,
      @NonNull AppCompatImageView icon, @NonNull TitleIconView locationNameView,
      @NonNull TitleIconView photoView, @NonNull ConstraintLayout progressBarContainer,
      @NonNull TextView reportName, @NonNull TextView reportProgress,
      @NonNull RoundCornerProgressBar reportProgressBar, @NonNull TitleIconView sectionView,
      @NonNull AppCompatTextView timeChips, @NonNull TextView title) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.dateChips = dateChips;
    this.icon = icon;
    this.locationNameView = locationNameView;
    this.photoView = photoView;
    this.progressBarContainer = progressBarContainer;
    this.reportName = reportName;
    this.reportProgress = reportProgress;
    this.reportProgressBar = reportProgressBar;
    this.sectionView = sectionView;
    this.timeChips = timeChips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each id in a fixed order and returns only if all twelve are found. The first null
   * skips the rest, so a layout missing both dateChips and title reports only dateChips. The root
   * is cast to ConstraintLayout without a check, so any other root type fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ModelReportItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Breaking out of this label is the only route to the error path, because the block ends with
    // a return.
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

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.locationNameView;
      TitleIconView locationNameView = ViewBindings.findChildViewById(rootView, id);
      if (locationNameView == null) {
        break missingId;
      }

      id = R.id.photoView;
      TitleIconView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.reportName;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.reportProgress;
      TextView reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      id = R.id.reportProgressBar;
      // The generic lookup takes its type from the local variable, so a view of another class
      // under this id fails on assignment with ClassCastException.
      RoundCornerProgressBar reportProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reportProgressBar == null) {
        break missingId;
      }

      id = R.id.sectionView;
      TitleIconView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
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

      return new ModelReportItemBinding((ConstraintLayout) rootView, companyContainer, dateChips,
          icon, locationNameView, photoView, progressBarContainer, reportName, reportProgress,
          reportProgressBar, sectionView, timeChips, title);
    }
    // getResourceName turns the numeric value left in id into its resource name, so the message
    // shows which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws here instead of returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
