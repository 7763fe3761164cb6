/*
 * Gives typed access to a LinearLayoutCompat root holding two MaterialButtons and one
 * TitleIconView. bind looks up completeButton, feedbackButton and statusActionPhotoView by id, in
 * that order, and returns a binding only if all three exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found. getRoot returns the root that bind
 * was given.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;
import com.eldavel.view.TitleIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDetailWarningStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final MaterialButton feedbackButton;

  @NonNull
  public final TitleIconView statusActionPhotoView;

  private ModelDetailWarningStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton completeButton, @NonNull MaterialButton feedbackButton,
      @NonNull TitleIconView statusActionPhotoView) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.feedbackButton = feedbackButton;
    this.statusActionPhotoView = statusActionPhotoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailWarningStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves this block with id still set to the failed lookup. If completeButton is found
    // but feedbackButton is not, the code after the block names feedbackButton.
    missingId: {
      id = R.id.completeButton;
      MaterialButton completeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      MaterialButton feedbackButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.statusActionPhotoView;
      TitleIconView statusActionPhotoView = (TitleIconView) ViewBindings.findChildViewById(rootView, id);
      if (statusActionPhotoView == null) {
        break missingId;
      }

      return new ModelDetailWarningStatusBinding((LinearLayoutCompat) rootView, completeButton,
          feedbackButton, statusActionPhotoView);
    }
    // getResourceName converts the int id into its resource name, so the message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
