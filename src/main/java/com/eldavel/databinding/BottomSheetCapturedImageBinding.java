/*
 * Gives typed access to the sixteen named views of the bottom_sheet_captured_image layout: a
 * zoomable image, paired text inputs with their wrapping layouts, containers, dividers and two
 * buttons. inflate builds the tree and delegates to bind, and bind can also be called on an
 * existing tree. bind searches for each view in a fixed order and stops at the first one it cannot
 * find. Only a complete set reaches the private constructor, so a returned binding never holds a
 * null field.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jsibbold.zoomage.ZoomageView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetCapturedImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionContainer;

  @NonNull
  public final ZoomageView backdrop;

  /**
   * Each TextInputEditText field has a matching TextInputLayout field, and the two are found by
   * separate IDs.
   */
  @NonNull
  public final TextInputEditText beratEditText;

  @NonNull
  public final TextInputLayout beratLayout;

  /**
   * Typed as plain View, so only the base View API is available through it.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat docketContainer;

  @NonNull
  public final TextInputEditText docketNumberEditText;

  @NonNull
  public final TextInputLayout docketNumberLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RelativeLayout numberWorkerContainer;

  @NonNull
  public final TextInputEditText quarryEditText;

  @NonNull
  public final TextInputLayout quarryLayout;

  @NonNull
  public final MaterialButton retakeButton;

  @NonNull
  public final TextInputEditText workerEditText;

  @NonNull
  public final TextInputLayout workerLayout;

  /**
   * Only bind calls this, and it does so after all sixteen lookups have returned non-null.
   */
  private BottomSheetCapturedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionContainer, @NonNull ZoomageView backdrop,
      @NonNull TextInputEditText beratEditText, @NonNull TextInputLayout beratLayout,
      @NonNull View buttonDivider, @NonNull View divider,
      @NonNull LinearLayoutCompat docketContainer,
      @NonNull TextInputEditText docketNumberEditText,
      @NonNull TextInputLayout docketNumberLayout, @NonNull MaterialButton nextButton,
      @NonNull RelativeLayout numberWorkerContainer, @NonNull TextInputEditText quarryEditText,
      @NonNull TextInputLayout quarryLayout, @NonNull MaterialButton retakeButton,
      @NonNull TextInputEditText workerEditText, @NonNull TextInputLayout workerLayout) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.backdrop = backdrop;
    this.beratEditText = beratEditText;
    this.beratLayout = beratLayout;
    this.buttonDivider = buttonDivider;
    this.divider = divider;
    this.docketContainer = docketContainer;
    this.docketNumberEditText = docketNumberEditText;
    this.docketNumberLayout = docketNumberLayout;
    this.nextButton = nextButton;
    this.numberWorkerContainer = numberWorkerContainer;
    this.quarryEditText = quarryEditText;
    this.quarryLayout = quarryLayout;
    this.retakeButton = retakeButton;
    this.workerEditText = workerEditText;
    this.workerLayout = workerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached but uses parent for layout parameters, then is added by hand
    // if requested. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_captured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCapturedImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id names
    // exactly that view. Views later in the order are never searched, so only the first missing
    // one is reported.
    missingId: {
      id = R.id.actionContainer;
      LinearLayoutCompat actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // findChildViewById returns its result already cast to the declared type; a view with this
      // ID but of another class would throw ClassCastException rather than give null.
      id = R.id.backdrop;
      ZoomageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      // Both the edit text and the layout around it must exist; losing either one makes bind fail.
      id = R.id.beratEditText;
      TextInputEditText beratEditText = ViewBindings.findChildViewById(rootView, id);
      if (beratEditText == null) {
        break missingId;
      }

      id = R.id.beratLayout;
      TextInputLayout beratLayout = ViewBindings.findChildViewById(rootView, id);
      if (beratLayout == null) {
        break missingId;
      }

      // Declared as View, so a view of any class with this ID satisfies the lookup.
      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.docketContainer;
      LinearLayoutCompat docketContainer = ViewBindings.findChildViewById(rootView, id);
      if (docketContainer == null) {
        break missingId;
      }

      id = R.id.docketNumberEditText;
      TextInputEditText docketNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (docketNumberEditText == null) {
        break missingId;
      }

      id = R.id.docketNumberLayout;
      TextInputLayout docketNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (docketNumberLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.numberWorkerContainer;
      RelativeLayout numberWorkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberWorkerContainer == null) {
        break missingId;
      }

      id = R.id.quarryEditText;
      TextInputEditText quarryEditText = ViewBindings.findChildViewById(rootView, id);
      if (quarryEditText == null) {
        break missingId;
      }

      id = R.id.quarryLayout;
      TextInputLayout quarryLayout = ViewBindings.findChildViewById(rootView, id);
      if (quarryLayout == null) {
        break missingId;
      }

      id = R.id.retakeButton;
      MaterialButton retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.workerEditText;
      TextInputEditText workerEditText = ViewBindings.findChildViewById(rootView, id);
      if (workerEditText == null) {
        break missingId;
      }

      id = R.id.workerLayout;
      TextInputLayout workerLayout = ViewBindings.findChildViewById(rootView, id);
      if (workerLayout == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new BottomSheetCapturedImageBinding((ConstraintLayout) rootView, actionContainer,
          backdrop, beratEditText, beratLayout, buttonDivider, divider, docketContainer,
          docketNumberEditText, docketNumberLayout, nextButton, numberWorkerContainer,
          quarryEditText, quarryLayout, retakeButton, workerEditText, workerLayout);
    }
    // Runs only after a break; the exception carries the resource name of the first ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
