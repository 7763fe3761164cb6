/*
 * Gives the activity_quantity_detail screen typed, non-null references to its views so callers
 * avoid repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up six children by id in a fixed order and calls the private constructor only when
 * all are found; otherwise it throws a NullPointerException naming the first missing id. getRoot
 * returns the LinearLayoutCompat that the tree was bound from.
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
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_quantity_detail that the screen reads. bind() requires every one.
 */
public final class ActivityQuantityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final EpoxyRecyclerView quantityRecyclerView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar updateProgressBar;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field was
   * found non-null.
   */
  private ActivityQuantityDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton editButton, @NonNull EpoxyRecyclerView quantityRecyclerView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull ProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.quantityRecyclerView = quantityRecyclerView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.updateProgressBar = updateProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuantityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuantityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so parent only
    // supplies layout params and the returned view is the layout root rather than parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_quantity_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuantityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, so the
    // code after the block knows which view was absent without a flag per view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both editButton and toolbar
      // are absent, the error names only editButton.
      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.quantityRecyclerView;
      EpoxyRecyclerView quantityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quantityRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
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

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayoutCompat, e.g. when bind is given a view from another layout.
      return new ActivityQuantityDetailBinding((LinearLayoutCompat) rootView, editButton,
          quantityRecyclerView, subtitleTextView, titleTextView, toolbar, updateProgressBar);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
