/*
 * Binds a task menu card whose root is a MaterialCardView holding an icon, a ConstraintLayout
 * container, a next image, a task title and a validation text view. bind looks up the five
 * children in that order and constructs the binding only when all are present. getRoot is typed as
 * MaterialCardView, so callers get the card without a cast. Lookups search only below the root, so
 * the card itself is never matched as one of the five children.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

public final class ModelGroupTaskMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskValidation;

  private ModelGroupTaskMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconView, @NonNull ConstraintLayout menuContainer,
      @NonNull ImageView nextButton, @NonNull TextView taskTitle,
      @NonNull TextView taskValidation) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.menuContainer = menuContainer;
    this.nextButton = nextButton;
    this.taskTitle = taskTitle;
    this.taskValidation = taskValidation;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelGroupTaskMenuBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup and read only after a break, so the thrown message
    // names the first child not found. With iconView and menuContainer present but nextButton
    // missing, the message names nextButton.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      // Here the generic assignment casts the found view to ConstraintLayout, so a view of another
      // type with this ID throws ClassCastException instead of being reported as missing.
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.taskValidation;
      TextView taskValidation = ViewBindings.findChildViewById(rootView, id);
      if (taskValidation == null) {
        break missingId;
      }

      return new ModelGroupTaskMenuBinding((MaterialCardView) rootView, iconView, menuContainer,
          nextButton, taskTitle, taskValidation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
