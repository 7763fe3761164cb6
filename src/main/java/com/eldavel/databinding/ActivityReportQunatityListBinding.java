/*
 * Wraps the activity_report_qunatity_list layout, which has an app bar, a toolbar, an
 * EpoxyRecyclerView for quantities and an extended floating action button for adding one. Callers
 * get a binding from inflate, which inflates the layout unattached and hands the root to bind, or
 * from bind on a root they already have. bind resolves the four ids in a fixed order and throws on
 * the first one it cannot find. Only complete bindings are ever built.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReportQunatityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The add button for quantities; it is the first id bind checks.
   */
  @NonNull
  public final ExtendedFloatingActionButton addQuantity;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EpoxyRecyclerView quantityRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportQunatityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addQuantity, @NonNull AppBarLayout appBar,
      @NonNull EpoxyRecyclerView quantityRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addQuantity = addQuantity;
    this.appBar = appBar;
    this.quantityRecyclerView = quantityRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportQunatityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportQunatityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned View as the layout root instead of parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_report_qunatity_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportQunatityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is alphabetical by id name. Example: if both addQuantity and toolbar are
      // missing, the message names addQuantity.
      id = R.id.addQuantity;
      ExtendedFloatingActionButton addQuantity = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addQuantity == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.quantityRecyclerView;
      EpoxyRecyclerView quantityRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (quantityRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityReportQunatityListBinding((ConstraintLayout) rootView, addQuantity,
          appBar, quantityRecyclerView, toolbar);
    }
    // The resource name carries package and type, e.g. "com.eldavel:id/quantityRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
