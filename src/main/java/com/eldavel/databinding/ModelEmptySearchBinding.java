/*
 * Gives typed access to a ConstraintLayout root holding emptyTextView, an AspectRatioImageView
 * named image, and subtitleTextView. bind looks the three up by id in that order and returns a
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing resource. Unlike the other empty-state binding, it has no container field and no action
 * button.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelEmptySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final TextView subtitleTextView;

  private ModelEmptySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView, @NonNull AspectRatioImageView image,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.image = image;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelEmptySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup. When emptyTextView is found but image is missing, the
    // break leaves id at R.id.image, and subtitleTextView is never looked up.
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast happens last.
      return new ModelEmptySearchBinding((ConstraintLayout) rootView, emptyTextView, image,
          subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
