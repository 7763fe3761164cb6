/*
 * Gives the activity_remote_quantity_list layout typed fields for a close button, a history
 * button, a progress bar and an Epoxy list. Every instance comes from bind, called directly or
 * from either inflate overload. bind finds the four children by id in a fixed order and builds the
 * binding only when each is non-null. On the first missing view it stops and throws a
 * NullPointerException carrying that view's resource name.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_remote_quantity_list that the screen reads. bind() requires every one.
 */
public final class ActivityRemoteQuantityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The lookup result is cast to this field's type on assignment, so a view with this id of
   * another class throws ClassCastException in bind.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton historyButton;

  @NonNull
  public final ProgressBar quantityProgressBar;

  @NonNull
  public final EpoxyRecyclerView quantityRecyclerView;

  private ActivityRemoteQuantityListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton historyButton,
      @NonNull ProgressBar quantityProgressBar, @NonNull EpoxyRecyclerView quantityRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.historyButton = historyButton;
    this.quantityProgressBar = quantityProgressBar;
    this.quantityRecyclerView = quantityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteQuantityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root's XML layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteQuantityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent; parent
    // is then attached by hand only on request.
    View root = inflater.inflate(R.layout.activity_remote_quantity_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteQuantityListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order closeButton, historyButton, quantityProgressBar, quantityRecyclerView
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.historyButton;
      MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.quantityProgressBar;
      ProgressBar quantityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (quantityProgressBar == null) {
        break missingId;
      }

      id = R.id.quantityRecyclerView;
      EpoxyRecyclerView quantityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quantityRecyclerView == null) {
        break missingId;
      }

      return new ActivityRemoteQuantityListBinding((LinearLayoutCompat) rootView, closeButton,
          historyButton, quantityProgressBar, quantityRecyclerView);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
