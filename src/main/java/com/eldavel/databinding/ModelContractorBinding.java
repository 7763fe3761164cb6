/*
 * Binds a ConstraintLayout root that holds an ImageView and an AppCompatRadioButton, and also
 * stores the root as itemContainer. bind resolves check_view and then text_value, and it either
 * returns a fully populated binding or throws a NullPointerException naming the first absent id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ModelContractorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatRadioButton textValue;

  private ModelContractorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkView,
      @NonNull ConstraintLayout itemContainer, @NonNull AppCompatRadioButton textValue) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.itemContainer = itemContainer;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelContractorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_view;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // itemContainer reuses the root instead of a lookup, so it has no null check; a missing
      // check_view is reported before this cast can fail, but a missing text_value is reported
      // only after it.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.text_value;
      AppCompatRadioButton textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ModelContractorBinding((ConstraintLayout) rootView, checkView, itemContainer,
          textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
