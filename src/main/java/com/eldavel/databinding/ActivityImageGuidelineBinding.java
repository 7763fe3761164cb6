/*
 * Gives an activity typed references to the five views of the activity_image_guideline layout: an
 * app bar, a toolbar, a chip group inside a horizontal scroll view, and an Epoxy recycler view.
 * Both inflate overloads inflate the layout and then call bind on its root. Bind finds each
 * required child in a fixed order and either returns a complete instance or throws a
 * NullPointerException that names the first id it could not find. Because the constructor is
 * private, no instance can exist with a missing view.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageGuidelineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EpoxyRecyclerView guidelineImage;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ActivityImageGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ChipGroup chipGroup,
      @NonNull EpoxyRecyclerView guidelineImage, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chipGroup = chipGroup;
    this.guidelineImage = guidelineImage;
    this.horizontalScroll = horizontalScroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no generated layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root and bind gets the
    // layout's own top view; the parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_image_guideline, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGuidelineBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // Lookups run in the order app_bar, chip_group, guideline_image, horizontal_scroll, toolbar,
    // and the first null breaks out, so at most one missing id is reported even if several views
    // are absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.guideline_image;
      EpoxyRecyclerView guidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImage == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityImageGuidelineBinding((ConstraintLayout) rootView, appBar, chipGroup,
          guidelineImage, horizontalScroll, toolbar);
    }
    // If chip_group and toolbar are both missing, id holds R.id.chip_group, because that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
