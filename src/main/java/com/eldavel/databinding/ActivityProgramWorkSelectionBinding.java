/*
 * Binds activity_program_work_selection, exposing a form container, a save button and a toolbar
 * alongside a LinearLayoutCompat root. Either inflate overload passes the inflated root to bind().
 * bind() finds the three IDs in order and throws with the name of the first missing one.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_program_work_selection that the screen reads. bind() requires every one.
 */
public final class ActivityProgramWorkSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A second LinearLayoutCompat, found by its own ID, distinct from rootView even though the two
   * have the same type.
   */
  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind() calls it only after all three lookups succeed.
   */
  private ActivityProgramWorkSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat formContainer, @NonNull MaterialButton saveButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramWorkSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramWorkSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached; the optional addView
    // below does the attaching, and then parent cannot be null.
    View root = inflater.inflate(R.layout.activity_program_work_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramWorkSelectionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the missing ID.
    int id;
    // Any failed lookup breaks to the throw. formContainer is checked first, so it is the one
    // reported if it and saveButton are both absent.
    missingId: {
      id = R.id.formContainer;
      LinearLayoutCompat formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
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

      // Throws ClassCastException if the root is not a LinearLayoutCompat. This cast is separate
      // from formContainer's type.
      return new ActivityProgramWorkSelectionBinding((LinearLayoutCompat) rootView, formContainer,
          saveButton, toolbar);
    }
    // The message carries package:id/entry, for example ending in :id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
