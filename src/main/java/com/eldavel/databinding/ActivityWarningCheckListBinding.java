/*
 * Binds the activity_warning_check_list layout to an object holding its LinearLayoutCompat root
 * and a single ComposeView. inflate builds the tree, optionally attaches it, and defers to bind().
 * bind() returns a holder only when the ComposeView id resolves, and otherwise throws a
 * NullPointerException naming it.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_warning_check_list that the screen reads. bind() requires every one.
 */
public final class ActivityWarningCheckListBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the incoming view to LinearLayoutCompat after the child is
   * found.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ComposeView composeContainer;

  /**
   * Only bind() calls this, after the null check, so composeContainer is never null.
   */
  private ActivityWarningCheckListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams because attachToRoot is false; addView attaches the root
    // and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_warning_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningCheckListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break leaves id at R.id.composeContainer and the message
    // always names that view.
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      return new ActivityWarningCheckListBinding((LinearLayoutCompat) rootView, composeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
