/*
 * Binds a card layout with a MaterialCardView root that holds three text views and an ImageView.
 * bind finds the four children by id and treats the root itself as menuContainer. It then either
 * returns the complete binding or throws an exception naming the first absent id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelReportProgramBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * This field is the same object as rootView, so the outer card also acts as menuContainer.
   */
  @NonNull
  public final MaterialCardView menuContainer;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final TextView userTextView;

  private ModelReportProgramBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateTextView, @NonNull MaterialCardView menuContainer,
      @NonNull ImageView nextButton, @NonNull TextView sectionTextView,
      @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.menuContainer = menuContainer;
    this.nextButton = nextButton;
    this.sectionTextView = sectionTextView;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelReportProgramBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants of rootView. This step cannot break to the error path, so id still holds
      // R.id.dateTextView.
      MaterialCardView menuContainer = (MaterialCardView) rootView;

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts yield the same instance
      // as menuContainer.
      return new ModelReportProgramBinding((MaterialCardView) rootView, dateTextView, menuContainer,
          nextButton, sectionTextView, userTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
