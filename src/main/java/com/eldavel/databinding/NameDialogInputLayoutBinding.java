/*
 * Wraps a dialog form rooted at a ConstraintLayout. It holds a title, a close icon, first- and
 * last-name text fields with their TextInputLayouts, three dividers, and cancel and edit buttons
 * plus a button container. inflate builds the tree from R.layout.name_dialog_input_layout,
 * optionally adds it to a parent, and hands it to bind. bind looks up all twelve children by id in
 * one order and returns the wrapper only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameDialogInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final TextView titleTextView;

  private NameDialogInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout buttonContainer,
      @NonNull MaterialButton cancelButton, @NonNull ImageView closeButton,
      @NonNull View dividerView, @NonNull MaterialButton editButton,
      @NonNull EditText firstNameEditText, @NonNull TextInputLayout firstNameLayout,
      @NonNull EditText lastNameEditText, @NonNull TextInputLayout lastNameLayout,
      @NonNull View middleDivider, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.dividerView = dividerView;
    this.editButton = editButton;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.middleDivider = middleDivider;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachment set to false lets the parent supply layout
    // parameters without adding the view yet. The value returned is the inflated layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.name_dialog_input_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has already been added. If a child is missing, the exception is
    // thrown with the root still attached to parent.
    return bind(root);
  }

  @NonNull
  public static NameDialogInputLayoutBinding bind(@NonNull View rootView) {
    // The same id variable is reused for all twelve lookups; after a break it holds the one that
    // failed.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // buttonContainer is a child found by id, not the root; only getRoot returns the root.
      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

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

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // firstNameEditText and firstNameLayout are separate lookups with separate ids, and either
      // one missing makes bind fail.
      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several parameters share a
      // type (View, MaterialButton, EditText, TextInputLayout), so swapping two of them would
      // still compile but would bind the wrong views.
      return new NameDialogInputLayoutBinding((ConstraintLayout) rootView, bottomDivider,
          buttonContainer, cancelButton, closeButton, dividerView, editButton, firstNameEditText,
          firstNameLayout, lastNameEditText, lastNameLayout, middleDivider, titleTextView);
    }
    // For example, if everything up to lastNameEditText is found but lastNameLayout is missing, id
    // is R.id.lastNameLayout. middleDivider and titleTextView are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
