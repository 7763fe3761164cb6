/*
 * Binds the activity_tracking layout, whose root is a FrameLayout, to an object holding a
 * ComposeView and a MapView. inflate builds and optionally attaches the tree, then defers to
 * bind(), which returns an instance only when both ids resolve. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.mapbox.maps.MapView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_tracking that the screen reads. bind() requires every one.
 */
public final class ActivityTrackingBinding implements ViewBinding {
  /**
   * getRoot() returns this as a FrameLayout; bind() casts to that type only after both lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MapView mapboxView;

  /**
   * Only bind() calls this, with both views already checked, so composeView and mapboxView are
   * never null.
   */
  private ActivityTrackingBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView,
      @NonNull MapView mapboxView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.mapboxView = mapboxView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides LayoutParams; the addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingBinding bind(@NonNull View rootView) {
    int id;
    // composeView is searched first; if it is absent, id stays R.id.composeView, mapboxView is
    // never looked up, and the message ends in id/composeView.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.mapboxView;
      MapView mapboxView = ViewBindings.findChildViewById(rootView, id);
      if (mapboxView == null) {
        break missingId;
      }

      return new ActivityTrackingBinding((FrameLayout) rootView, composeView, mapboxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name from getResourceName goes into the message instead of the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
