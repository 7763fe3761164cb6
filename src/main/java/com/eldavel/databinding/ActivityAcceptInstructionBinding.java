/*
 * Typed holder for the views of the activity_accept_instruction layout: a ConstraintLayout root
 * with two guidelines, an image, two text views and two buttons. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up every required child by ID and either returns
 * a binding holding all of them or throws, naming the first ID it could not find. All fields are
 * final, so a binding stays tied to the tree it was bound to.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAcceptInstructionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline10;

  public final Guideline guideline11;

  public final ImageView imageView5;

  public final MaterialButton reviewButton;

  public final TextView textView;

  public final TextView textView2;

  public final MaterialButton uploadButton;

  private ActivityAcceptInstructionBinding(ConstraintLayout rootView,
      Guideline guideline10, Guideline guideline11, ImageView imageView5,
      MaterialButton reviewButton, TextView textView,
      TextView textView2, MaterialButton uploadButton) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.imageView5 = imageView5;
    this.reviewButton = reviewButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.uploadButton = uploadButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container.
   */
  public static ActivityAcceptInstructionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAcceptInstructionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent, if given, only supplies layout params. The
    // inflater then returns the inflated root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_accept_instruction, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAcceptInstructionBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id set to the
    // first missing view, which the code after the block turns into the error.
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      MaterialButton reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityAcceptInstructionBinding((ConstraintLayout) rootView, guideline10,
          guideline11, imageView5, reviewButton, textView, textView2, uploadButton);
    }
    // Resolves the numeric ID to its resource name so the message names the view; for example, a
    // failed uploadButton lookup is reported by that entry's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
