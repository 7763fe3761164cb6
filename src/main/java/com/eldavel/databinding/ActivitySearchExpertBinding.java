/*
 * Inflates or wraps the expert search screen's layout, holding its ConstraintLayout root, a
 * recycler view and a progress bar. Both inflate overloads finish in bind, which produces a
 * binding only when both children exist.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

public final class ActivitySearchExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView companyViewRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySearchExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView companyViewRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.companyViewRecyclerView = companyViewRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_search_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchExpertBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // There are two lookups. If companyViewRecyclerView is missing, id stays at its id and
    // progressBar is never searched; if only progressBar is missing, the message names
    // progressBar.
    missingId: {
      id = R.id.companyViewRecyclerView;
      EpoxyRecyclerView companyViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new ActivitySearchExpertBinding((ConstraintLayout) rootView,
          companyViewRecyclerView, progressBar);
    }
    // The resource name of the first missing child becomes the exception message's suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
