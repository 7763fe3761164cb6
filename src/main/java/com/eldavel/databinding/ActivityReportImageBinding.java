/*
 * Binds activity_report_image, rooted in a CoordinatorLayout, to seven typed view fields,
 * including two extended floating action buttons and an Epoxy list. Inflation always ends in bind,
 * which resolves each child by id in declaration order and stops at the first missing one with a
 * NullPointerException naming it. A returned binding therefore holds non-null references for every
 * field, set once in the private constructor. getRoot returns the CoordinatorLayout itself, typed
 * more narrowly than the ViewBinding interface requires.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_report_image that the screen reads. bind() requires every one.
 */
public final class ActivityReportImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addImage;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ProgressBar imageReportProgressBar;

  /**
   * nextButton and tipsChips have the same ExtendedFloatingActionButton type; bind tells them
   * apart only by their distinct ids.
   */
  @NonNull
  public final ExtendedFloatingActionButton nextButton;

  @NonNull
  public final EpoxyRecyclerView reportImageRecyclerView;

  @NonNull
  public final ExtendedFloatingActionButton tipsChips;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ActivityReportImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addImage, @NonNull TextView badgeTextView,
      @NonNull ProgressBar imageReportProgressBar,
      @NonNull ExtendedFloatingActionButton nextButton,
      @NonNull EpoxyRecyclerView reportImageRecyclerView,
      @NonNull ExtendedFloatingActionButton tipsChips, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.badgeTextView = badgeTextView;
    this.imageReportProgressBar = imageReportProgressBar;
    this.nextButton = nextButton;
    this.reportImageRecyclerView = reportImageRecyclerView;
    this.tipsChips = tipsChips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's XML layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so root stays the layout's own top view; a true attachToParent
    // then calls addView below.
    View root = inflater.inflate(R.layout.activity_report_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view; a tree missing both
    // badgeTextView and toolbar reports only badgeTextView, the earlier one.
    missingId: {
      id = R.id.addImage;
      FloatingActionButton addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.imageReportProgressBar;
      ProgressBar imageReportProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageReportProgressBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ExtendedFloatingActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.reportImageRecyclerView;
      EpoxyRecyclerView reportImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipsChips;
      ExtendedFloatingActionButton tipsChips = ViewBindings.findChildViewById(rootView, id);
      if (tipsChips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityReportImageBinding((CoordinatorLayout) rootView, addImage, badgeTextView,
          imageReportProgressBar, nextButton, reportImageRecyclerView, tipsChips, toolbar);
    }
    // Builds the message from the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
