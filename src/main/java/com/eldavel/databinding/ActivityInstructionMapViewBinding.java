/*
 * Gives typed access to the instruction map screen's views: back button, distance text, map
 * container, progress bar and report list. The inflate overloads build the layout and pass the
 * root to bind, which can also wrap an existing tree. bind looks up five child ids in order and
 * builds the binding only when all are found. mainLayout is not looked up; it is the root view
 * itself, so the binding has six public-facing views from five lookups.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_instruction_map_view that the screen reads. bind() requires every one.
 */
public final class ActivityInstructionMapViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to CoordinatorLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final TextView distanceView;

  /**
   * The same object as rootView, taken from the root in bind rather than searched for among
   * children.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView reportRecyclerView;

  private ActivityInstructionMapViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull TextView distanceView,
      @NonNull CoordinatorLayout mainLayout, @NonNull FrameLayout mapFragment,
      @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView reportRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.distanceView = distanceView;
    this.mainLayout = mainLayout;
    this.mapFragment = mapFragment;
    this.progressBar = progressBar;
    this.reportRecyclerView = reportRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach step is left to the check below.
    View root = inflater.inflate(R.layout.activity_instruction_map_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionMapViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw. Example: if backButton, distanceView and mapFragment are
    // found but progressBar is not, id holds R.id.progressBar and reportRecyclerView is never
    // checked.
    missingId: {
      id = R.id.backButton;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.distanceView;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      EpoxyRecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this field cannot be the cause of a missing-id
      // failure.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      // Both rootView and mainLayout receive the same cast root.
      return new ActivityInstructionMapViewBinding((CoordinatorLayout) rootView, backButton,
          distanceView, mainLayout, mapFragment, progressBar, reportRecyclerView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
