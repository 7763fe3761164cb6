/*
 * Wraps the alertdialog_gallery_viewer layout for a dialog. inflate() builds the FrameLayout tree,
 * and bind() finds the image view and its progress bar by ID. It returns a holder only if both
 * exist; otherwise it throws NullPointerException with the missing resource's name.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of alertdialog_gallery_viewer that the dialog reads. bind() requires every one.
 */
public final class AlertdialogGalleryViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final ProgressBar imageProgressbar;

  private AlertdialogGalleryViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backdrop, @NonNull ProgressBar imageProgressbar) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.imageProgressbar = imageProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogGalleryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogGalleryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. Attachment happens separately, so the result
    // stays the layout root and not the parent.
    View root = inflater.inflate(R.layout.alertdialog_gallery_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogGalleryViewerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run backdrop first, then imageProgressbar. id tracks the current check, so the error
    // names whichever lookup broke out of the block.
    missingId: {
      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.imageProgressbar;
      ProgressBar imageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressbar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new AlertdialogGalleryViewerBinding((FrameLayout) rootView, backdrop,
          imageProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
