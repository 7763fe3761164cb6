/*
 * Binding for the activity_auth_code_viewer layout, giving typed access to its app bar, toolbar,
 * back button and a ComposeView host under a ConstraintLayout root. bind checks the four children
 * in a fixed order and fails on the first absent one; inflate only produces the tree and delegates
 * to bind.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuthCodeViewerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appbarLayout;

  public final MaterialToolbar authCodeToolbar;

  public final MaterialButton backButton;

  public final ComposeView composeContainer;

  private ActivityAuthCodeViewerBinding(ConstraintLayout rootView,
      AppBarLayout appbarLayout, MaterialToolbar authCodeToolbar,
      MaterialButton backButton, ComposeView composeContainer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.authCodeToolbar = authCodeToolbar;
    this.backButton = backButton;
    this.composeContainer = composeContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthCodeViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, while inflation itself accepts a null parent.
   */
  public static ActivityAuthCodeViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes the inflater return the inflated
    // root, which bind expects.
    View root = inflater.inflate(R.layout.activity_auth_code_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthCodeViewerBinding bind(View rootView) {
    int id;
    // Lookup order is appbar_layout, auth_code_toolbar, backButton, compose_container; if both the
    // toolbar and the back button were absent, the error names auth_code_toolbar, the first
    // failure.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.auth_code_toolbar;
      MaterialToolbar authCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authCodeToolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new ActivityAuthCodeViewerBinding((ConstraintLayout) rootView, appbarLayout,
          authCodeToolbar, backButton, composeContainer);
    }
    // id still holds the ID of the failed lookup when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
