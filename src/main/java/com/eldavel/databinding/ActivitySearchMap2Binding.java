/*
 * Inflates or wraps the layout named activity_search_map2 and keeps typed references to its
 * ConstraintLayout root and eleven child views. Views are reached through bind, which both inflate
 * overloads call last. It checks all eleven in a fixed order and throws on the first one absent,
 * so a binding never holds a null view. Fields are final and set once by the private constructor.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.eldavel.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivitySearchMap2Binding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageButton buttonClose;

  /**
   * Though named as chips, the three chip fields are typed as TextView, so only TextView methods
   * are available on them without a cast.
   */
  @NonNull
  public final TextView chipCategory;

  @NonNull
  public final TextView chipCompany;

  @NonNull
  public final TextView chipDate;

  @NonNull
  public final LinearLayoutCompat filterContainer;

  @NonNull
  public final EpoxyRecyclerView reportRecyclerView;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * A MaterialProgressBar from an imported library, rather than the platform ProgressBar used by
   * the first search map binding.
   */
  @NonNull
  public final MaterialProgressBar searchProgressBar;

  @NonNull
  public final TextView searchView;

  private ActivitySearchMap2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton buttonBack,
      @NonNull AppCompatImageButton buttonClose, @NonNull TextView chipCategory,
      @NonNull TextView chipCompany, @NonNull TextView chipDate,
      @NonNull LinearLayoutCompat filterContainer, @NonNull EpoxyRecyclerView reportRecyclerView,
      @NonNull RelativeLayout searchContainer, @NonNull MaterialProgressBar searchProgressBar,
      @NonNull TextView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.chipCategory = chipCategory;
    this.chipCompany = chipCompany;
    this.chipDate = chipDate;
    this.filterContainer = filterContainer;
    this.reportRecyclerView = reportRecyclerView;
    this.searchContainer = searchContainer;
    this.searchProgressBar = searchProgressBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMap2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching happens separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_map2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMap2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Eleven lookups run in declaration order, and the first null exits with id still naming that
    // view. If filterContainer were missing, the six views before it would already be found, while
    // reportRecyclerView and the three after it would never be searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.chipCategory;
      TextView chipCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipCategory == null) {
        break missingId;
      }

      id = R.id.chipCompany;
      TextView chipCompany = ViewBindings.findChildViewById(rootView, id);
      if (chipCompany == null) {
        break missingId;
      }

      id = R.id.chipDate;
      TextView chipDate = ViewBindings.findChildViewById(rootView, id);
      if (chipDate == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayoutCompat filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      EpoxyRecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      // The assignment casts to MaterialProgressBar, so a plain ProgressBar under this id throws
      // ClassCastException instead of breaking out.
      MaterialProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Only reached when all eleven children were found; the root cast throws ClassCastException
      // for a non-ConstraintLayout root.
      return new ActivitySearchMap2Binding((ConstraintLayout) rootView, appBar, buttonBack,
          buttonClose, chipCategory, chipCompany, chipDate, filterContainer, reportRecyclerView,
          searchContainer, searchProgressBar, searchView);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
