/*
 * Gives an activity typed references to the views of the activity_instruction_image layout: an
 * add-image button, an app bar, an Epoxy recycler view and a toolbar, all inside a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass the root to bind. Bind
 * finds each required child, in the order the fields are declared, and builds the instance. If any
 * child is absent, it throws a NullPointerException that names the first missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInstructionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A floating action button, found under the add_image id.
   */
  @NonNull
  public final FloatingActionButton addImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EpoxyRecyclerView reportImageRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has confirmed that all four views are present.
   */
  private ActivityInstructionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addImage, @NonNull AppBarLayout appBar,
      @NonNull EpoxyRecyclerView reportImageRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.appBar = appBar;
    this.reportImageRecyclerView = reportImageRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a parent and no attachment takes
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment keeps the inflater's return value as the layout's own root,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_instruction_image, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the constructor and leads to the error, with id still
    // naming the view that failed.
    missingId: {
      id = R.id.add_image;
      FloatingActionButton addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The recycler view is looked up under report_image_recycler_view, an id that differs from
      // its field name.
      id = R.id.report_image_recycler_view;
      EpoxyRecyclerView reportImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInstructionImageBinding((ConstraintLayout) rootView, addImage, appBar,
          reportImageRecyclerView, toolbar);
    }
    // If add_image and app_bar are found but report_image_recycler_view is not, id resolves to
    // R.id.report_image_recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
