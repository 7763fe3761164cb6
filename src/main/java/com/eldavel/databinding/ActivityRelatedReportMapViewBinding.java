/*
 * Binds the activity_related_report_map_view layout, whose root is a CoordinatorLayout, to seven
 * public view fields. bind looks up six children by id in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. mainLayout is not looked up: it is the
 * root itself, so it and getRoot() always refer to the same object. Both inflate overloads end in
 * bind, so a binding exists only when every looked-up view was found.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_related_report_map_view that the screen reads. bind() requires every one.
 */
public final class ActivityRelatedReportMapViewBinding implements ViewBinding {
  /**
   * Same object as mainLayout; bind passes the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * Holds the root cast to CoordinatorLayout rather than a child found by id, so it can never
   * cause a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  /**
   * Only the FrameLayout container is bound here; bind does not look up or create anything inside
   * it.
   */
  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final EpoxyRecyclerView reportRecyclerView;

  @NonNull
  public final MaterialButton sortButton;

  @NonNull
  public final MaterialCardView totalReportCard;

  @NonNull
  public final TextView totalReportTextView;

  private ActivityRelatedReportMapViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull CoordinatorLayout mainLayout,
      @NonNull FrameLayout mapFragment, @NonNull EpoxyRecyclerView reportRecyclerView,
      @NonNull MaterialButton sortButton, @NonNull MaterialCardView totalReportCard,
      @NonNull TextView totalReportTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.mainLayout = mainLayout;
    this.mapFragment = mapFragment;
    this.reportRecyclerView = reportRecyclerView;
    this.sortButton = sortButton;
    this.totalReportCard = totalReportCard;
    this.totalReportTextView = totalReportTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatedReportMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes are not applied against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedReportMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches it below only on
    // request; parent must be non-null in that case, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_related_report_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedReportMapViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null with id naming the failed view; the code after the block
    // turns that id into the error message.
    missingId: {
      id = R.id.backButton;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      EpoxyRecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.sortButton;
      MaterialButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.totalReportCard;
      MaterialCardView totalReportCard = ViewBindings.findChildViewById(rootView, id);
      if (totalReportCard == null) {
        break missingId;
      }

      id = R.id.totalReportTextView;
      TextView totalReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalReportTextView == null) {
        break missingId;
      }

      // No lookup for mainLayout: it is the root view itself, cast so both constructor arguments
      // share one instance; the cast throws ClassCastException if the root is another type.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      return new ActivityRelatedReportMapViewBinding((CoordinatorLayout) rootView, backButton,
          mainLayout, mapFragment, reportRecyclerView, sortButton, totalReportCard,
          totalReportTextView);
    }
    // Reached only through break; e.g. a tree lacking sortButton gets here after backButton,
    // mapFragment and reportRecyclerView were found, and the message carries sortButton's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
