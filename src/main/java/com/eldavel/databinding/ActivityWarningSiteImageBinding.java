/*
 * Binds the activity_warning_site_image layout, rooted in a CoordinatorLayout, to an object
 * holding a floating add button, a progress bar, a toolbar and an Epoxy recycler view. Both
 * inflate overloads finish in bind(), which resolves the four ids in order and constructs the
 * holder only when every one is present, so no field of a returned instance is null. The first
 * missing id ends the search with a NullPointerException that names it.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_warning_site_image that the screen reads. bind() requires every one.
 */
public final class ActivityWarningSiteImageBinding implements ViewBinding {
  /**
   * getRoot() returns this as a CoordinatorLayout; bind() casts to that type only after all four
   * lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addImage;

  @NonNull
  public final ProgressBar responseProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView warningImageRecyclerView;

  private ActivityWarningSiteImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addImage, @NonNull ProgressBar responseProgressBar,
      @NonNull Toolbar toolbar, @NonNull EpoxyRecyclerView warningImageRecyclerView) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.responseProgressBar = responseProgressBar;
    this.toolbar = toolbar;
    this.warningImageRecyclerView = warningImageRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningSiteImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no LayoutParams for the root and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningSiteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams; the addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_warning_site_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningSiteImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run addImage, responseProgressBar, toolbar, warningImageRecyclerView. With the
    // toolbar absent, id stays R.id.toolbar after two successes, the recycler view is never
    // searched, and the message ends in id/toolbar.
    missingId: {
      id = R.id.addImage;
      // The lookup casts to the declared type on assignment, so an id that names a different
      // widget class throws ClassCastException instead of the missing-view error.
      FloatingActionButton addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.responseProgressBar;
      ProgressBar responseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (responseProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningImageRecyclerView;
      EpoxyRecyclerView warningImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageRecyclerView == null) {
        break missingId;
      }

      return new ActivityWarningSiteImageBinding((CoordinatorLayout) rootView, addImage,
          responseProgressBar, toolbar, warningImageRecyclerView);
    }
    // getResourceName turns the integer id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
