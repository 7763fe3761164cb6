/*
 * Gives typed access to the warning screen's toolbar and root. inflate builds the layout and
 * passes the root to bind; bind finds the toolbar and throws if it is absent.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_my_warning that the screen reads. bind() requires every one.
 */
public final class ActivityMyWarningBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayoutCompat, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind, after finding the toolbar, creates instances.
   */
  private ActivityMyWarningBinding(@NonNull LinearLayoutCompat rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_my_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWarningBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a null toolbar is the only way to reach the throw, so the message
    // always names toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when toolbar was found.
      return new ActivityMyWarningBinding((LinearLayoutCompat) rootView, toolbar);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
