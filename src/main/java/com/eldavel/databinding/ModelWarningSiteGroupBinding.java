/*
 * Wraps a ConstraintLayout group that holds a title, a subtitle and an EpoxyRecyclerView for
 * warning sites. bind finds the three children by id in order and builds the wrapper. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelWarningSiteGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EpoxyRecyclerView warningSiteRecyclerView;

  private ModelWarningSiteGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subTitleTextView, @NonNull TextView title,
      @NonNull EpoxyRecyclerView warningSiteRecyclerView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
    this.title = title;
    this.warningSiteRecyclerView = warningSiteRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelWarningSiteGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Typed as EpoxyRecyclerView. A view with this id of another class fails with
      // ClassCastException at this assignment rather than with the missing-id error.
      id = R.id.warningSiteRecyclerView;
      EpoxyRecyclerView warningSiteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (warningSiteRecyclerView == null) {
        break missingId;
      }

      return new ModelWarningSiteGroupBinding((ConstraintLayout) rootView, subTitleTextView, title,
          warningSiteRecyclerView);
    }
    // Only reached after a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
