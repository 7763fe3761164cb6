/*
 * Gives typed, non-null access to the views of the activity_report_notes layout: an app bar, a
 * toolbar, a text input layout, a notes field and a save button under a ConstraintLayout root.
 * Both inflate methods end in bind, and callers holding an already inflated root can call bind
 * directly. bind looks each id up once and builds the binding only when all five views are found.
 * As a result, every public field is assigned once in the private constructor and is never null
 * afterwards.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReportNotesBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is the View given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout workerLayout;

  private ActivityReportNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText notesEditText,
      @NonNull MaterialButton saveButton, @NonNull Toolbar toolbar,
      @NonNull TextInputLayout workerLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.notesEditText = notesEditText;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.workerLayout = workerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root is built without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the inflated layout root rather than parent, and bind
    // needs that root; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_report_notes, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order listed, and the first absent one is named, e.g. "Missing
   * required view with ID: com.eldavel:id/toolbar".
   */
  @NonNull
  public static ActivityReportNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If toolbar and workerLayout are both
      // absent, only toolbar is reported, because it comes first.
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      TextInputEditText notesEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workerLayout;
      TextInputLayout workerLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (workerLayout == null) {
        break missingId;
      }

      // The root of the layout has to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityReportNotesBinding((ConstraintLayout) rootView, appBar, notesEditText,
          saveButton, toolbar, workerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
