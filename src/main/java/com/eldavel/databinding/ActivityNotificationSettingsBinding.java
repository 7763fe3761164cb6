/*
 * Gives typed access to the notification settings screen's progress bar, list, two text views and
 * toolbar. Callers inflate the layout, which routes the root through bind, or call bind on an
 * existing tree. bind looks up five ids in a fixed order and builds the binding only when each is
 * found, so the final fields are never null. A missing id stops the lookups at once and is
 * reported by name in the thrown exception.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_notification_settings that the screen reads. bind() requires every one.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts to LinearLayoutCompat, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar notifProgressbar;

  @NonNull
  public final EpoxyRecyclerView notifRecyclerView;

  @NonNull
  public final TextView reportSubtitle;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar notifProgressbar, @NonNull EpoxyRecyclerView notifRecyclerView,
      @NonNull TextView reportSubtitle, @NonNull TextView reportTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notifProgressbar = notifProgressbar;
    this.notifRecyclerView = notifRecyclerView;
    this.reportSubtitle = reportSubtitle;
    this.reportTitle = reportTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is unattached and its layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first null. Example: if notifProgressbar and
    // notifRecyclerView are found but reportSubtitle is not, id is R.id.reportSubtitle when the
    // break runs, and reportTitle and toolbar are never searched.
    missingId: {
      id = R.id.notifProgressbar;
      ProgressBar notifProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (notifProgressbar == null) {
        break missingId;
      }

      id = R.id.notifRecyclerView;
      EpoxyRecyclerView notifRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notifRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportSubtitle;
      TextView reportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reportSubtitle == null) {
        break missingId;
      }

      id = R.id.reportTitle;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new ActivityNotificationSettingsBinding((LinearLayoutCompat) rootView,
          notifProgressbar, notifRecyclerView, reportSubtitle, reportTitle, toolbar);
    }
    // Resolves the int id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
