/*
 * Gives an activity typed references to the views of the activity_gallery layout: an app bar,
 * toolbar, recycler view and upload button under a CoordinatorLayout root. The inflate overloads
 * inflate the layout and send its root to bind, which looks up each required child and builds the
 * instance through the private constructor. If any child is missing, bind throws a
 * NullPointerException that names the first missing id, so a layout edit that drops or renames a
 * view fails as soon as the views are bound.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout cameraContainer;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final Toolbar toolbarGallery;

  @NonNull
  public final MaterialButton uploadButton;

  /**
   * Called only from bind, after every view has been found.
   */
  private ActivityGalleryBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout cameraContainer, @NonNull RecyclerView galleryRecyclerView,
      @NonNull Toolbar toolbarGallery, @NonNull MaterialButton uploadButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cameraContainer = cameraContainer;
    this.galleryRecyclerView = galleryRecyclerView;
    this.toolbarGallery = toolbarGallery;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attachment on it would return the
    // parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // Each break skips the constructor call and goes straight to the error, carrying the id of the
    // view that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The camera container is the root itself, cast without any lookup. A root that is not a
      // CoordinatorLayout throws a ClassCastException here, after app_bar has been found and
      // before the later views are checked.
      CoordinatorLayout cameraContainer = (CoordinatorLayout) rootView;

      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_gallery;
      Toolbar toolbarGallery = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGallery == null) {
        break missingId;
      }

      id = R.id.upload_button;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((CoordinatorLayout) rootView, appBar, cameraContainer,
          galleryRecyclerView, toolbarGallery, uploadButton);
    }
    // For example, with app_bar and gallery_recycler_view present but toolbar_gallery absent, the
    // id resolved here is R.id.toolbar_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
