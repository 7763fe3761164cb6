/*
 * Gives the activity_quantity_history_list screen typed access to its progress bar, Epoxy recycler
 * view and toolbar. inflate builds the tree and passes it to bind. bind looks up the three
 * children by id in order and either constructs the binding or throws, naming the first id it
 * could not find. The root LinearLayoutCompat is the inflated view itself, not the result of an id
 * lookup.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_quantity_history_list that the screen reads. bind() requires every one.
 */
public final class ActivityQuantityHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar historyProgress;

  @NonNull
  public final EpoxyRecyclerView quantityRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after checking each view is non-null.
   */
  private ActivityQuantityHistoryListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar historyProgress, @NonNull EpoxyRecyclerView quantityRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyProgress = historyProgress;
    this.quantityRecyclerView = quantityRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuantityHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuantityHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by hand below so that bind
    // receives root and not parent.
    View root = inflater.inflate(R.layout.activity_quantity_history_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuantityHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, break leaves id set to the failing id, which the lines after the block report.
    missingId: {
      id = R.id.historyProgress;
      ProgressBar historyProgress = ViewBindings.findChildViewById(rootView, id);
      if (historyProgress == null) {
        break missingId;
      }

      id = R.id.quantityRecyclerView;
      EpoxyRecyclerView quantityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quantityRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayoutCompat.
      return new ActivityQuantityHistoryListBinding((LinearLayoutCompat) rootView, historyProgress,
          quantityRecyclerView, toolbar);
    }
    // For example, a tree that lacks toolbar but has the other two views reaches here with id
    // equal to R.id.toolbar and throws with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
