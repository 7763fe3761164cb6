/*
 * Binds the activity_turn_on_gps layout to an object holding its root and a single material
 * button. Both inflate overloads end in bind(), which returns a holder only when the button's id
 * resolves and otherwise throws a NullPointerException naming it.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_turn_on_gps that the screen reads. bind() requires every one.
 */
public final class ActivityTurnOnGpsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the incoming view to ConstraintLayout after the button is
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton giveAccessButton;

  /**
   * Only bind() calls this, after the null check, so giveAccessButton is never null.
   */
  private ActivityTurnOnGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton giveAccessButton) {
    this.rootView = rootView;
    this.giveAccessButton = giveAccessButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes LayoutParams because attachToRoot is false; addView attaches the
    // root and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_turn_on_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnOnGpsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break leaves id at R.id.giveAccessButton, so the message always
    // names that view.
    missingId: {
      id = R.id.giveAccessButton;
      MaterialButton giveAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (giveAccessButton == null) {
        break missingId;
      }

      return new ActivityTurnOnGpsBinding((ConstraintLayout) rootView, giveAccessButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
