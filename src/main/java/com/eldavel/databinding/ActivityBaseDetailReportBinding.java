/*
 * Binding for the activity_base_detail_report layout: a CoordinatorLayout root holding seventeen
 * required views. Among them are an app bar and toolbar, three floating buttons and an extended
 * one, two Epoxy recycler views, a progress bar, a custom ProgramProgressView, a bottom app bar
 * and several text views. inflate creates the tree, and bind resolves each child in field order,
 * building the binding only when every one is present; otherwise it throws, naming the first
 * missing ID. The constructor is private, so bind is the only way a binding is made.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;
import com.eldavel.view.ProgramProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBaseDetailReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is kept private so callers reach children
   * through the public fields.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout baseAppBar;

  public final FloatingActionButton baseCloseButton;

  public final TextView baseCounterTextView;

  public final ProgressBar baseDetailProgressBar;

  public final EpoxyRecyclerView baseDetailRecyclerView;

  public final ExtendedFloatingActionButton baseEditReport;

  public final FloatingActionButton baseNotificationButton;

  public final EpoxyRecyclerView basePhotoRecyclerView;

  public final ProgramProgressView baseProgramProgressView;

  public final FloatingActionButton baseShareButton;

  public final MaterialToolbar baseToolbar;

  public final TextView baseViewImageButton;

  public final BottomAppBar bottomBar;

  public final MaterialButton createReportButton;

  /**
   * Typed as plain View, so any view type with the dummy_line ID satisfies the lookup.
   */
  public final View dummyLine;

  public final TextView statusTextView;

  public final RelativeLayout toolbarContainer;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field of
   * a built binding is null.
   */
  private ActivityBaseDetailReportBinding(CoordinatorLayout rootView,
      AppBarLayout baseAppBar, FloatingActionButton baseCloseButton,
      TextView baseCounterTextView, ProgressBar baseDetailProgressBar,
      EpoxyRecyclerView baseDetailRecyclerView,
      ExtendedFloatingActionButton baseEditReport,
      FloatingActionButton baseNotificationButton,
      EpoxyRecyclerView basePhotoRecyclerView,
      ProgramProgressView baseProgramProgressView,
      FloatingActionButton baseShareButton, MaterialToolbar baseToolbar,
      TextView baseViewImageButton, BottomAppBar bottomBar,
      MaterialButton createReportButton, View dummyLine,
      TextView statusTextView, RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.baseAppBar = baseAppBar;
    this.baseCloseButton = baseCloseButton;
    this.baseCounterTextView = baseCounterTextView;
    this.baseDetailProgressBar = baseDetailProgressBar;
    this.baseDetailRecyclerView = baseDetailRecyclerView;
    this.baseEditReport = baseEditReport;
    this.baseNotificationButton = baseNotificationButton;
    this.basePhotoRecyclerView = basePhotoRecyclerView;
    this.baseProgramProgressView = baseProgramProgressView;
    this.baseShareButton = baseShareButton;
    this.baseToolbar = baseToolbar;
    this.baseViewImageButton = baseViewImageButton;
    this.bottomBar = bottomBar;
    this.createReportButton = createReportButton;
    this.dummyLine = dummyLine;
    this.statusTextView = statusTextView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, nothing attached.
   */
  public static ActivityBaseDetailReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it directly.
   */
  public static ActivityBaseDetailReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than the parent, which is what
    // bind and getRoot expect; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_base_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseDetailReportBinding bind(View rootView) {
    int id;
    // Before each lookup id is set to that view's ID, so a break leaves id pointing at the first
    // missing view. For example, if both bottom_bar and status_text_view are absent, the error
    // names bottom_bar because it is checked first.
    missingId: {
      id = R.id.base_app_bar;
      // The generic lookup is cast to the declared type on assignment, so a view present under the
      // right ID but of the wrong class throws ClassCastException instead of taking the
      // missing-view path.
      AppBarLayout baseAppBar = ViewBindings.findChildViewById(rootView, id);
      if (baseAppBar == null) {
        break missingId;
      }

      id = R.id.base_close_button;
      FloatingActionButton baseCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (baseCloseButton == null) {
        break missingId;
      }

      id = R.id.base_counter_text_view;
      TextView baseCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseCounterTextView == null) {
        break missingId;
      }

      id = R.id.base_detail_progress_bar;
      ProgressBar baseDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (baseDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.base_detail_recycler_view;
      EpoxyRecyclerView baseDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.base_edit_report;
      ExtendedFloatingActionButton baseEditReport = ViewBindings.findChildViewById(rootView, id);
      if (baseEditReport == null) {
        break missingId;
      }

      id = R.id.base_notification_button;
      FloatingActionButton baseNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (baseNotificationButton == null) {
        break missingId;
      }

      // Second Epoxy recycler view, resolved by its own ID and separate from the detail list
      // above.
      id = R.id.base_photo_recycler_view;
      EpoxyRecyclerView basePhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (basePhotoRecyclerView == null) {
        break missingId;
      }

      // The view at this ID must be a ProgramProgressView or a subclass for the assignment to
      // succeed.
      id = R.id.base_program_progress_view;
      ProgramProgressView baseProgramProgressView = ViewBindings.findChildViewById(rootView, id);
      if (baseProgramProgressView == null) {
        break missingId;
      }

      id = R.id.base_share_button;
      FloatingActionButton baseShareButton = ViewBindings.findChildViewById(rootView, id);
      if (baseShareButton == null) {
        break missingId;
      }

      id = R.id.base_toolbar;
      MaterialToolbar baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.base_view_image_button;
      TextView baseViewImageButton = ViewBindings.findChildViewById(rootView, id);
      if (baseViewImageButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      BottomAppBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.create_report_button;
      MaterialButton createReportButton = ViewBindings.findChildViewById(rootView, id);
      if (createReportButton == null) {
        break missingId;
      }

      id = R.id.dummy_line;
      View dummyLine = ViewBindings.findChildViewById(rootView, id);
      if (dummyLine == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Runs only after all seventeen checks pass; the root cast requires a CoordinatorLayout.
      return new ActivityBaseDetailReportBinding((CoordinatorLayout) rootView, baseAppBar,
          baseCloseButton, baseCounterTextView, baseDetailProgressBar, baseDetailRecyclerView,
          baseEditReport, baseNotificationButton, basePhotoRecyclerView, baseProgramProgressView,
          baseShareButton, baseToolbar, baseViewImageButton, bottomBar, createReportButton,
          dummyLine, statusTextView, toolbarContainer);
    }
    // Builds the message from the resource name of the failed ID, so the exception text identifies
    // the view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
