/*
 * Binding for the activity_base_common_form layout, whose only required child is a ComposeView
 * inside a ConstraintLayout root; inflate builds the tree and bind verifies that child.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBaseCommonFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView baseComposeView;

  private ActivityBaseCommonFormBinding(ConstraintLayout rootView,
      ComposeView baseComposeView) {
    this.rootView = rootView;
    this.baseComposeView = baseComposeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseCommonFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseCommonFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_base_common_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseCommonFormBinding bind(View rootView) {
    // With a single required view no labeled block is needed, and the ID is used directly in both
    // the lookup and the error.
    ComposeView baseComposeView = ViewBindings.findChildViewById(rootView, R.id.base_compose_view);
    if (baseComposeView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.base_compose_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a ConstraintLayout.
    return new ActivityBaseCommonFormBinding((ConstraintLayout) rootView, baseComposeView);
  }
}
