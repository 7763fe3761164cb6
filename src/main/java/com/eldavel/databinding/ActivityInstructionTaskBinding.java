/*
 * Gives typed access to the instruction task screen's menu list, progress bar and save button.
 * Callers inflate the layout, which sends the root through bind, or bind an existing tree. bind
 * looks up all three ids in order and returns a binding only when each is found, otherwise it
 * throws naming the first missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_instruction_task that the screen reads. bind() requires every one.
 */
public final class ActivityInstructionTaskBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts to ConstraintLayout, so another root class fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView menuRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityInstructionTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView menuRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_instruction_task, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionTaskBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of the block. Example: if menuRecyclerView is found but
    // progressBar is not, id is R.id.progressBar and saveButton is never checked.
    missingId: {
      id = R.id.menuRecyclerView;
      EpoxyRecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityInstructionTaskBinding((ConstraintLayout) rootView, menuRecyclerView,
          progressBar, saveButton);
    }
    // Turns the failing id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
