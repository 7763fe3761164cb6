/*
 * Gives typed, final references to the views of the activity_create_report layout so callers need
 * no id lookups of their own. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds the seventeen required child views by id in a fixed order and calls the private
 * constructor only if every one is present. The first id that is absent is reported by resource
 * name in a NullPointerException. An instance does not change after construction.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;
import com.eldavel.view.CustomInputFieldView;

public final class ActivityCreateReportBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers can read the root but never reassign it.
   * It is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backFab;

  @NonNull
  public final Chip chipHelp;

  @NonNull
  public final Chip chipTips;

  @NonNull
  public final CustomInputFieldView locationLayout;

  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final ProgressBar progressBarCreateReport;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText sectionEditText;

  @NonNull
  public final TextInputLayout sectionInputLayout;

  /**
   * A nested ConstraintLayout found by id below the root, distinct from rootView. The root itself
   * is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CustomInputFieldView weatherLayout;

  @NonNull
  public final CustomInputFieldView workScopeLayout;

  @NonNull
  public final TextInputEditText workerEditText;

  @NonNull
  public final TextInputLayout workerLayout;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup
   * returned non-null, which is what keeps the NonNull annotations on these fields true.
   */
  private ActivityCreateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backFab, @NonNull Chip chipHelp, @NonNull Chip chipTips,
      @NonNull CustomInputFieldView locationLayout, @NonNull TextInputEditText notesEditText,
      @NonNull TextInputLayout notesLayout, @NonNull ProgressBar progressBarCreateReport,
      @NonNull MaterialButton saveButton, @NonNull TextInputEditText sectionEditText,
      @NonNull TextInputLayout sectionInputLayout, @NonNull ConstraintLayout sectionLayout,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull CustomInputFieldView weatherLayout, @NonNull CustomInputFieldView workScopeLayout,
      @NonNull TextInputEditText workerEditText, @NonNull TextInputLayout workerLayout) {
    this.rootView = rootView;
    this.backFab = backFab;
    this.chipHelp = chipHelp;
    this.chipTips = chipTips;
    this.locationLayout = locationLayout;
    this.notesEditText = notesEditText;
    this.notesLayout = notesLayout;
    this.progressBarCreateReport = progressBarCreateReport;
    this.saveButton = saveButton;
    this.sectionEditText = sectionEditText;
    this.sectionInputLayout = sectionInputLayout;
    this.sectionLayout = sectionLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.weatherLayout = weatherLayout;
    this.workScopeLayout = workScopeLayout;
    this.workerEditText = workerEditText;
    this.workerLayout = workerLayout;
  }

  /**
   * Implements ViewBinding by returning the exact view bind received, not a child of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout params and is not
   * attached anywhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent. parent is still passed so the root receives layout params built for that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_create_report, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so a missing-view exception from bind comes
    // after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but the cast happens only in the final constructor call.
   * A wrong root type with a missing child therefore reports the missing id first.
   */
  @NonNull
  public static ActivityCreateReportBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the view that was not found. The block
    // cannot end normally, because its last statement returns.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. If
      // backFab and saveButton are both missing, the break fires here and the message names
      // backFab.
      id = R.id.backFab;
      FloatingActionButton backFab = ViewBindings.findChildViewById(rootView, id);
      if (backFab == null) {
        break missingId;
      }

      id = R.id.chipHelp;
      Chip chipHelp = ViewBindings.findChildViewById(rootView, id);
      if (chipHelp == null) {
        break missingId;
      }

      id = R.id.chipTips;
      Chip chipTips = ViewBindings.findChildViewById(rootView, id);
      if (chipTips == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      // findChildViewById returns whatever type the local is declared as. A view with this id but
      // another class fails with ClassCastException here instead of being reported as missing.
      CustomInputFieldView locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      TextInputEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.progressBarCreateReport;
      ProgressBar progressBarCreateReport = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCreateReport == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sectionEditText;
      TextInputEditText sectionEditText = ViewBindings.findChildViewById(rootView, id);
      if (sectionEditText == null) {
        break missingId;
      }

      id = R.id.sectionInputLayout;
      TextInputLayout sectionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionInputLayout == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      CustomInputFieldView weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.workScopeLayout;
      CustomInputFieldView workScopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workScopeLayout == null) {
        break missingId;
      }

      id = R.id.workerEditText;
      TextInputEditText workerEditText = ViewBindings.findChildViewById(rootView, id);
      if (workerEditText == null) {
        break missingId;
      }

      id = R.id.workerLayout;
      TextInputLayout workerLayout = ViewBindings.findChildViewById(rootView, id);
      if (workerLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityCreateReportBinding((ConstraintLayout) rootView, backFab, chipHelp,
          chipTips, locationLayout, notesEditText, notesLayout, progressBarCreateReport, saveButton,
          sectionEditText, sectionInputLayout, sectionLayout, subtitleTextView, titleTextView,
          weatherLayout, workScopeLayout, workerEditText, workerLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/backFab, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
