/*
 * Binds an existing view tree whose root is a MaterialCardView holding a map type button and a
 * view container. There is no inflate, so callers must already have the root, for example from an
 * including layout. bind finds both children by id and throws NullPointerException naming the
 * first one missing.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InstructionMapNavigationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView mapTypeButton;

  @NonNull
  public final LinearLayoutCompat viewContainer;

  private InstructionMapNavigationBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView mapTypeButton, @NonNull LinearLayoutCompat viewContainer) {
    this.rootView = rootView;
    this.mapTypeButton = mapTypeButton;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionMapNavigationBinding bind(@NonNull View rootView) {
    int id;
    // A missing map_type_button breaks out before view_container is searched, so the message names
    // only the first absent view.
    missingId: {
      id = R.id.map_type_button;
      ImageView mapTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeButton == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayoutCompat viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new InstructionMapNavigationBinding((MaterialCardView) rootView, mapTypeButton,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
