/*
 * Binds activity_searchable_company to four typed fields: a progress bar, an Epoxy list, a
 * Material ChipGroup and an AppCompat SearchView. Either inflate overload inflates the layout
 * detached, optionally attaches it, and calls bind, which looks up the children by id in order.
 * bind calls the private constructor only when all four are non-null. The first miss ends the
 * search and throws a NullPointerException with that id's name.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_searchable_company that the screen reads. bind() requires every one.
 */
public final class ActivitySearchableCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar companyProgressbar;

  @NonNull
  public final EpoxyRecyclerView companyRecyclerView;

  @NonNull
  public final ChipGroup filterChipGroup;

  /**
   * The androidx.appcompat SearchView rather than android.widget.SearchView; a view of the
   * framework class under this id fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * Private, so callers cannot build an instance with null views.
   */
  private ActivitySearchableCompanyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar companyProgressbar, @NonNull EpoxyRecyclerView companyRecyclerView,
      @NonNull ChipGroup filterChipGroup, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.companyProgressbar = companyProgressbar;
    this.companyRecyclerView = companyRecyclerView;
    this.filterChipGroup = filterChipGroup;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchableCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's own top view; parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_searchable_company, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id set to that view's id, and later views
    // are not searched.
    missingId: {
      id = R.id.companyProgressbar;
      ProgressBar companyProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (companyProgressbar == null) {
        break missingId;
      }

      id = R.id.companyRecyclerView;
      EpoxyRecyclerView companyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterChipGroup;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivitySearchableCompanyBinding((LinearLayoutCompat) rootView,
          companyProgressbar, companyRecyclerView, filterChipGroup, searchView);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
