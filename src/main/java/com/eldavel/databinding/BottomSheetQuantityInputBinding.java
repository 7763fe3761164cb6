/*
 * Wraps the bottom_sheet_quantity_input layout and exposes eleven child views under a
 * ConstraintLayout root. These are a close image, a divider, a radio group, two radio buttons, a
 * save button, a title, two TextInputLayouts and two TextInputEditTexts. inflate builds the
 * layout, adds it to the parent only when attachToParent is true, then defers to bind; bind can
 * also take a root inflated elsewhere. bind searches for each id in turn below the root and
 * constructs the object only when all eleven are present, otherwise throwing for the first one
 * missing. Every field is final and non-null once construction succeeds.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

public final class BottomSheetQuantityInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RadioButton existRadioButton;

  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final RadioGroup regradingRadioGroup;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText thicknessEditText;

  @NonNull
  public final TextInputLayout thicknessLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextInputEditText widthEditText;

  @NonNull
  public final TextInputLayout widthLayout;

  private BottomSheetQuantityInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull View dividerView,
      @NonNull RadioButton existRadioButton, @NonNull RadioButton noRadioButton,
      @NonNull RadioGroup regradingRadioGroup, @NonNull MaterialButton saveButton,
      @NonNull TextInputEditText thicknessEditText, @NonNull TextInputLayout thicknessLayout,
      @NonNull TextView titleTextView, @NonNull TextInputEditText widthEditText,
      @NonNull TextInputLayout widthLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dividerView = dividerView;
    this.existRadioButton = existRadioButton;
    this.noRadioButton = noRadioButton;
    this.regradingRadioGroup = regradingRadioGroup;
    this.saveButton = saveButton;
    this.thicknessEditText = thicknessEditText;
    this.thicknessLayout = thicknessLayout;
    this.titleTextView = titleTextView;
    this.widthEditText = widthEditText;
    this.widthLayout = widthLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetQuantityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false gives the root layout params derived
    // from the parent. The separate addView then attaches it only on request, and bind runs either
    // way.
    View root = inflater.inflate(R.layout.bottom_sheet_quantity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetQuantityInputBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The message names only the first absent id in this order. For example, if both saveButton
    // and widthLayout are missing, the message names saveButton, because the break skips every
    // lookup after it.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.existRadioButton;
      RadioButton existRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (existRadioButton == null) {
        break missingId;
      }

      id = R.id.noRadioButton;
      RadioButton noRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
        break missingId;
      }

      id = R.id.regradingRadioGroup;
      RadioGroup regradingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (regradingRadioGroup == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The lookup searches the whole subtree under each child of the root. The edit text is found
      // even when it sits inside another view, and it is stored separately from thicknessLayout;
      // bind requires both.
      id = R.id.thicknessEditText;
      TextInputEditText thicknessEditText = ViewBindings.findChildViewById(rootView, id);
      if (thicknessEditText == null) {
        break missingId;
      }

      id = R.id.thicknessLayout;
      TextInputLayout thicknessLayout = ViewBindings.findChildViewById(rootView, id);
      if (thicknessLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.widthEditText;
      TextInputEditText widthEditText = ViewBindings.findChildViewById(rootView, id);
      if (widthEditText == null) {
        break missingId;
      }

      id = R.id.widthLayout;
      TextInputLayout widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups pass. A wrong root
      // class therefore surfaces here as a ClassCastException rather than as the missing-view
      // exception.
      return new BottomSheetQuantityInputBinding((ConstraintLayout) rootView, closeButton,
          dividerView, existRadioButton, noRadioButton, regradingRadioGroup, saveButton,
          thicknessEditText, thicknessLayout, titleTextView, widthEditText, widthLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // Because the failure is a NullPointerException, a caller catching that type also catches a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
