/*
 * Gives an activity typed references to the nine child views of the activity_image_viewer layout
 * under a CoordinatorLayout root. These are an app bar, a toolbar, a ViewPager2, three text views
 * and three floating action buttons. Either inflate overload inflates the layout and passes the
 * root to bind, and bind can also be called on a tree that is already inflated. Bind checks each
 * required child in a fixed order and builds the instance through the private constructor only if
 * all nine are present. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot, with CoordinatorLayout as the static type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * The download, map and share buttons are all FloatingActionButtons, each found under its own id
   * in bind.
   */
  @NonNull
  public final FloatingActionButton downloadButton;

  @NonNull
  public final TextView imageCounter;

  @NonNull
  public final TextView imageDate;

  @NonNull
  public final TextView imageType;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final FloatingActionButton mapButton;

  @NonNull
  public final FloatingActionButton shareButton;

  @NonNull
  public final MaterialToolbar toolbarImageViewer;

  /**
   * Called only from bind, with every argument already found and non-null.
   */
  private ActivityImageViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FloatingActionButton downloadButton,
      @NonNull TextView imageCounter, @NonNull TextView imageDate, @NonNull TextView imageType,
      @NonNull ViewPager2 imageViewPager, @NonNull FloatingActionButton mapButton,
      @NonNull FloatingActionButton shareButton, @NonNull MaterialToolbar toolbarImageViewer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.downloadButton = downloadButton;
    this.imageCounter = imageCounter;
    this.imageDate = imageDate;
    this.imageType = imageType;
    this.imageViewPager = imageViewPager;
    this.mapButton = mapButton;
    this.shareButton = shareButton;
    this.toolbarImageViewer = toolbarImageViewer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root and no attachment
    // happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so it returns the inflated root for bind; the
    // parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // The nine lookups below each assign id before searching, and any null result breaks here to
    // the shared error path.
    missingId: {
      // The app bar is checked first, so a layout that lacks both the app bar and the share button
      // reports appbar_layout.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.download_button;
      FloatingActionButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.image_counter;
      TextView imageCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageCounter == null) {
        break missingId;
      }

      id = R.id.image_date;
      TextView imageDate = ViewBindings.findChildViewById(rootView, id);
      if (imageDate == null) {
        break missingId;
      }

      id = R.id.image_type;
      TextView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      // The map and share buttons come after the three text views and the pager, so they are only
      // checked once those five are found.
      id = R.id.map_button;
      FloatingActionButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      FloatingActionButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar_image_viewer;
      MaterialToolbar toolbarImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageViewer == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a
      // CoordinatorLayout, and only after all nine children have been found.
      return new ActivityImageViewerBinding((CoordinatorLayout) rootView, appbarLayout,
          downloadButton, imageCounter, imageDate, imageType, imageViewPager, mapButton, shareButton,
          toolbarImageViewer);
    }
    // If only toolbar_image_viewer is missing, every earlier lookup succeeds and id holds
    // R.id.toolbar_image_viewer when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
