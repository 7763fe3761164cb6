/*
 * Binds the activity_vehicle_form layout to an object exposing four text input fields, a save
 * button, a toolbar and a progress bar. Callers obtain an instance from inflate or bind(); inflate
 * always ends in bind(). bind() resolves all seven ids in declaration order and constructs the
 * holder only when none are missing, so every public field of a returned instance is non-null and
 * fixed. Reading or validating the entered text happens elsewhere; this class only holds the
 * references.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_vehicle_form that the screen reads. bind() requires every one.
 */
public final class ActivityVehicleFormBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); bind() casts the given view to LinearLayoutCompat only after all
   * seven child lookups succeed, so a tree with a different root type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText brandEditText;

  @NonNull
  public final TextInputEditText customEditText;

  @NonNull
  public final TextInputEditText platEditText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText typeEditText;

  @NonNull
  public final ProgressBar vehicleProgressBar;

  private ActivityVehicleFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText brandEditText, @NonNull TextInputEditText customEditText,
      @NonNull TextInputEditText platEditText, @NonNull MaterialButton saveButton,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText typeEditText,
      @NonNull ProgressBar vehicleProgressBar) {
    this.rootView = rootView;
    this.brandEditText = brandEditText;
    this.customEditText = customEditText;
    this.platEditText = platEditText;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.typeEditText = typeEditText;
    this.vehicleProgressBar = vehicleProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater attaches no LayoutParams to the root and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams; the addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vehicle_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleFormBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so the first miss breaks out with id naming that view.
    // With saveButton absent, for example, the three edit texts are found, id is R.id.saveButton,
    // and toolbar, typeEditText and vehicleProgressBar are never searched.
    missingId: {
      id = R.id.brandEditText;
      // The lookup is generic and casts to the declared type on assignment, so an id that names
      // some other widget class throws ClassCastException instead of reaching the missing-view
      // error.
      TextInputEditText brandEditText = ViewBindings.findChildViewById(rootView, id);
      if (brandEditText == null) {
        break missingId;
      }

      id = R.id.customEditText;
      TextInputEditText customEditText = ViewBindings.findChildViewById(rootView, id);
      if (customEditText == null) {
        break missingId;
      }

      id = R.id.platEditText;
      TextInputEditText platEditText = ViewBindings.findChildViewById(rootView, id);
      if (platEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeEditText;
      TextInputEditText typeEditText = ViewBindings.findChildViewById(rootView, id);
      if (typeEditText == null) {
        break missingId;
      }

      id = R.id.vehicleProgressBar;
      ProgressBar vehicleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleProgressBar == null) {
        break missingId;
      }

      return new ActivityVehicleFormBinding((LinearLayoutCompat) rootView, brandEditText,
          customEditText, platEditText, saveButton, toolbar, typeEditText, vehicleProgressBar);
    }
    // getResourceName expands the integer id to a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
