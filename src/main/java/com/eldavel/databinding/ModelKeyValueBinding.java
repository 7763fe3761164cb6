/*
 * Holds typed, final references to one key/value row under a ConstraintLayout root: a key label, a
 * value label and a divider. bind looks up the three children by id and fills typeContainer with
 * the root itself. A missing child stops binding with a NullPointerException naming the first id
 * not found, in the order divider, key, value.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView keyTextView;

  /**
   * The root layout itself, not a child found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout typeContainer;

  @NonNull
  public final TextView valueTextView;

  private ModelKeyValueBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView keyTextView, @NonNull ConstraintLayout typeContainer,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.keyTextView = keyTextView;
    this.typeContainer = typeContainer;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelKeyValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.key_text_view;
      TextView keyTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView == null) {
        break missingId;
      }

      // Cast without a lookup; if the root is not a ConstraintLayout this throws
      // ClassCastException, but only after divider and key_text_view were found.
      ConstraintLayout typeContainer = (ConstraintLayout) rootView;

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ModelKeyValueBinding((ConstraintLayout) rootView, divider, keyTextView,
          typeContainer, valueTextView);
    }
    // Example: with divider and key_text_view present but value_text_view absent, id holds
    // R.id.value_text_view here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
