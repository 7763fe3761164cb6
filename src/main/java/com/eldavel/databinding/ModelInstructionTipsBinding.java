/*
 * Wraps a MaterialCardView root whose single required child is a TextView with the tips id, and
 * exposes it as the public tips field.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelInstructionTipsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tips;

  private ModelInstructionTipsBinding(@NonNull MaterialCardView rootView, @NonNull TextView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInstructionTipsBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block. A failed lookup throws straight away, with
    // the same message format used by the other bind methods.
    int id = R.id.tips;
    TextView tips = ViewBindings.findChildViewById(rootView, id);
    if (tips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast after the lookup, so a missing tips view is reported before a wrong root type.
    return new ModelInstructionTipsBinding((MaterialCardView) rootView, tips);
  }
}
