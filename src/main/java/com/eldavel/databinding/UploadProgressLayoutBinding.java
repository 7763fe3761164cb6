/*
 * Wraps an upload progress row rooted at a ConstraintLayout. It exposes the root as container,
 * plus a file-type image, guideline7, a status text view and a ProgressBar. bind casts the root
 * first, then looks up the four children in order. It returns the wrapper when all are found and
 * otherwise throws a NullPointerException that names the failed id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView fileTypeImageView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline7;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private UploadProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView fileTypeImageView,
      @NonNull androidx.constraintlayout.widget.Guideline guideline7,
      @NonNull TextView statusTextView, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.container = container;
    this.fileTypeImageView = fileTypeImageView;
    this.guideline7 = guideline7;
    this.statusTextView = statusTextView;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException here before
      // any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fileTypeImageView;
      ImageView fileTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImageView == null) {
        break missingId;
      }

      // guideline7 is a ConstraintLayout Guideline looked up as a child of the root. It is
      // required like the visible views, so without it bind fails.
      id = R.id.guideline7;
      androidx.constraintlayout.widget.Guideline guideline7 =
          ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // container and the rootView argument are the same object, so getRoot and container are
      // interchangeable.
      return new UploadProgressLayoutBinding((ConstraintLayout) rootView, container,
          fileTypeImageView, guideline7, statusTextView, uploadProgressBar);
    }
    // For example, if uploadProgressBar is missing, the first three lookups pass, id ends as
    // R.id.uploadProgressBar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
