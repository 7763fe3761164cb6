/*
 * Gives typed access to a LinearLayoutCompat root holding a MaterialButton and an
 * AppCompatCheckBox, and exposes the root again as doneButtonContainer. bind looks up doneButton
 * and termCheckbox by id and throws a NullPointerException naming the first one that is missing.
 * Otherwise it returns a binding whose getRoot and doneButtonContainer are the same object.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDoneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final LinearLayoutCompat doneButtonContainer;

  @NonNull
  public final AppCompatCheckBox termCheckbox;

  private ModelDoneButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton doneButton, @NonNull LinearLayoutCompat doneButtonContainer,
      @NonNull AppCompatCheckBox termCheckbox) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneButtonContainer = doneButtonContainer;
    this.termCheckbox = termCheckbox;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDoneButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If doneButton is missing, the break comes before the root cast, so only the missing-view
    // error is seen; id is still R.id.doneButton when the message is built.
    missingId: {
      id = R.id.doneButton;
      MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root of another type throws
      // ClassCastException here.
      LinearLayoutCompat doneButtonContainer = (LinearLayoutCompat) rootView;

      id = R.id.termCheckbox;
      AppCompatCheckBox termCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (termCheckbox == null) {
        break missingId;
      }

      return new ModelDoneButtonBinding((LinearLayoutCompat) rootView, doneButton,
          doneButtonContainer, termCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
