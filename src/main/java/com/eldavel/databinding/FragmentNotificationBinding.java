/*
 * Wraps the notification layout, a ConstraintLayout root holding an Epoxy recycler and a
 * SwipeRefreshLayout, in one object. inflate inflates the layout detached, attaches it when asked,
 * and passes it to bind. bind finds both views by ID and either returns an instance holding them
 * or throws NullPointerException naming the missing ID.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView notifRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notificationSwipeRefreshLayout;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView notifRecyclerView,
      @NonNull SwipeRefreshLayout notificationSwipeRefreshLayout) {
    this.rootView = rootView;
    this.notifRecyclerView = notifRecyclerView;
    this.notificationSwipeRefreshLayout = notificationSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so root remains the inflated layout; the explicit addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block on the first one that is missing.
    int id;
    // notif_recycler_view is checked first, so when both views are missing the message names it
    // and never the swipe-refresh layout.
    missingId: {
      id = R.id.notif_recycler_view;
      EpoxyRecyclerView notifRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notifRecyclerView == null) {
        break missingId;
      }

      id = R.id.notification_swipe_refresh_layout;
      SwipeRefreshLayout notificationSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, notifRecyclerView,
          notificationSwipeRefreshLayout);
    }
    // getResourceName yields the package:type/name of the missing ID for the message, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
