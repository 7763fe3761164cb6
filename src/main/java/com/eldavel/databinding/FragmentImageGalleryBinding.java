/*
 * Wraps the image-gallery layout, a RelativeLayout root holding a ZoomageView and a ProgressBar,
 * in one object. Both inflate overloads end in bind, which finds the two children by ID and either
 * returns an instance holding them or throws NullPointerException naming the missing ID.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jsibbold.zoomage.ZoomageView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomageView backdrop;

  @NonNull
  public final ProgressBar imageProgressbar;

  private FragmentImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomageView backdrop, @NonNull ProgressBar imageProgressbar) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.imageProgressbar = imageProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when attaching is requested, so root stays the inflated
    // layout; addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block on the first one that is missing.
    int id;
    // backdrop is checked before image_progressbar, so if both are missing the message names
    // backdrop.
    missingId: {
      id = R.id.backdrop;
      ZoomageView backdrop = (ZoomageView) ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.image_progressbar;
      ProgressBar imageProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (imageProgressbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentImageGalleryBinding((RelativeLayout) rootView, backdrop,
          imageProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
