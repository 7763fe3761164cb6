/*
 * Wraps a list block rooted at a ConstraintLayout that shows five fixed warning text views and a
 * view-more MaterialButton. bind takes the root as listContainer first, then finds the button and
 * the five text views in order. All six lookups must succeed. The first one that fails ends the
 * walk, and its id is reported in a NullPointerException.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelWarningListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final MaterialButton viewMoreButton;

  @NonNull
  public final TextView warningTextView1;

  @NonNull
  public final TextView warningTextView2;

  @NonNull
  public final TextView warningTextView3;

  @NonNull
  public final TextView warningTextView4;

  @NonNull
  public final TextView warningTextView5;

  private ModelWarningListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listContainer, @NonNull MaterialButton viewMoreButton,
      @NonNull TextView warningTextView1, @NonNull TextView warningTextView2,
      @NonNull TextView warningTextView3, @NonNull TextView warningTextView4,
      @NonNull TextView warningTextView5) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.viewMoreButton = viewMoreButton;
    this.warningTextView1 = warningTextView1;
    this.warningTextView2 = warningTextView2;
    this.warningTextView3 = warningTextView3;
    this.warningTextView4 = warningTextView4;
    this.warningTextView5 = warningTextView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelWarningListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned and needs no lookup. When the root is another
      // type, it throws ClassCastException, not the missing-id error.
      ConstraintLayout listContainer = (ConstraintLayout) rootView;

      id = R.id.viewMoreButton;
      MaterialButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // The five warning text views are separate fields rather than a list, so their count is
      // fixed at five. Each is checked in number order, 1 through 5.
      id = R.id.warningTextView1;
      TextView warningTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView1 == null) {
        break missingId;
      }

      id = R.id.warningTextView2;
      TextView warningTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView2 == null) {
        break missingId;
      }

      id = R.id.warningTextView3;
      TextView warningTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView3 == null) {
        break missingId;
      }

      id = R.id.warningTextView4;
      TextView warningTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView4 == null) {
        break missingId;
      }

      id = R.id.warningTextView5;
      TextView warningTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView5 == null) {
        break missingId;
      }

      // rootView is cast again here, so listContainer and getRoot end up as the same object.
      return new ModelWarningListBinding((ConstraintLayout) rootView, listContainer, viewMoreButton,
          warningTextView1, warningTextView2, warningTextView3, warningTextView4, warningTextView5);
    }
    // For example, if warningTextView3 is absent, views 1 and 2 were found and id holds
    // R.id.warningTextView3. Views 4 and 5 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
