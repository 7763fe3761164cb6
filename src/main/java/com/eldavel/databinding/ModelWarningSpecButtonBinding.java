/*
 * Wraps a row rooted at a ConstraintLayout, exposed both through getRoot and as seeSpecButton,
 * with an icon, a navigation icon, a title and a subtitle. bind resolves the two image views,
 * takes the root as seeSpecButton, then resolves the two text views. Any missing child stops it
 * with a NullPointerException naming that child's id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelWarningSpecButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ConstraintLayout seeSpecButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ModelWarningSpecButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull ImageView navIcon,
      @NonNull ConstraintLayout seeSpecButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.navIcon = navIcon;
    this.seeSpecButton = seeSpecButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelWarningSpecButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.navIcon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      // seeSpecButton is the root view cast, so seeSpecButton and getRoot are one object, and
      // setting state on either changes the other.
      ConstraintLayout seeSpecButton = (ConstraintLayout) rootView;

      // Lookups resume after the cast. At this point id still holds R.id.navIcon, and it is
      // overwritten before the next check.
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ModelWarningSpecButtonBinding((ConstraintLayout) rootView, iconImageView, navIcon,
          seeSpecButton, subtitleTextView, titleTextView);
    }
    // For example, with iconImageView and navIcon present but titleTextView absent,
    // subtitleTextView is found, id ends as R.id.titleTextView, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
