/*
 * Binds the activity_success_submit_instruction layout and exposes six text views and one button
 * as final fields. inflate builds the tree, optionally adds it to a parent, and always ends in
 * bind(). bind() resolves every id in a fixed order and constructs the holder only when none are
 * missing; otherwise it throws naming the first gap.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_success_submit_instruction that the screen reads. bind() requires every one.
 */
public final class ActivitySuccessSubmitInstructionBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the incoming view to ConstraintLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arahanName;

  @NonNull
  public final TextView districtName;

  @NonNull
  public final TextView routeNameView;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final MaterialButton viewArahanButton;

  /**
   * Only reached from bind() with all seven views already checked for null, so each public field
   * is set exactly once and is never null.
   */
  private ActivitySuccessSubmitInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arahanName, @NonNull TextView districtName,
      @NonNull TextView routeNameView, @NonNull TextView sectionName, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull MaterialButton viewArahanButton) {
    this.rootView = rootView;
    this.arahanName = arahanName;
    this.districtName = districtName;
    this.routeNameView = routeNameView;
    this.sectionName = sectionName;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.viewArahanButton = viewArahanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessSubmitInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no LayoutParams for the root and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessSubmitInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply LayoutParams without adding the view;
    // the addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_success_submit_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessSubmitInstructionBinding bind(@NonNull View rootView) {
    int id;
    // The id is written before each lookup so the throw below can report it. If, for example,
    // textView3 is absent, id is left at R.id.textView3 after four successful lookups, and
    // textView4 and viewArahanButton are never searched.
    missingId: {
      id = R.id.arahanName;
      // Each lookup casts to the declared type, so an id that names a different widget class
      // throws ClassCastException instead of the missing-view error.
      TextView arahanName = ViewBindings.findChildViewById(rootView, id);
      if (arahanName == null) {
        break missingId;
      }

      id = R.id.districtName;
      TextView districtName = ViewBindings.findChildViewById(rootView, id);
      if (districtName == null) {
        break missingId;
      }

      id = R.id.routeNameView;
      TextView routeNameView = ViewBindings.findChildViewById(rootView, id);
      if (routeNameView == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.viewArahanButton;
      MaterialButton viewArahanButton = ViewBindings.findChildViewById(rootView, id);
      if (viewArahanButton == null) {
        break missingId;
      }

      return new ActivitySuccessSubmitInstructionBinding((ConstraintLayout) rootView, arahanName,
          districtName, routeNameView, sectionName, textView3, textView4, viewArahanButton);
    }
    // getResourceName turns the integer into a package:id/entry name, so the message shows the id
    // as it is spelled in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
