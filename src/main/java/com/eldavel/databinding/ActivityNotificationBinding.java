/*
 * Gives typed access to the notification screen's badge text, toolbar and root. The inflate
 * overloads build the layout and hand the root to bind, which can also wrap an existing tree. bind
 * checks both ids and constructs the binding only when each is found.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_notification that the screen reads. bind() requires every one.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayoutCompat, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView badgeTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // badgeTextView is checked first; if it is missing, id stays at its value and toolbar is never
    // looked up, so the message names badgeTextView even when both are absent.
    missingId: {
      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new ActivityNotificationBinding((LinearLayoutCompat) rootView, badgeTextView, toolbar);
    }
    // Resolves the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
