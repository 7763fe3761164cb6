/*
 * Inflates or wraps the review checklist screen's layout and keeps typed references to its root
 * and five child views, including a recycler view. Every path to an instance goes through bind,
 * which fails with an exception naming the first child it cannot find.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class ActivityReviewChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EpoxyRecyclerView reviewChecklistRecyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReviewChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EpoxyRecyclerView reviewChecklistRecyclerView,
      @NonNull MaterialButton saveButton, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.reviewChecklistRecyclerView = reviewChecklistRecyclerView;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself. Attaching is done by
    // hand below so bind always gets that root, not parent.
    View root = inflater.inflate(R.layout.activity_review_checklist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewChecklistBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Five lookups run in a fixed order, and the first null leaves id at that view and exits the
    // block. For example, a missing titleTextView sets id to R.id.titleTextView, and the toolbar
    // is never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.review_checklist_recycler_view;
      EpoxyRecyclerView reviewChecklistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewChecklistRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when every child was found; rootView must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityReviewChecklistBinding((ConstraintLayout) rootView, appBar,
          reviewChecklistRecyclerView, saveButton, titleTextView, toolbar);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
