/*
 * Binds fragment_contractor, giving typed access to a FrameLayout under the appbar_layout id, a
 * SearchView and an Epoxy RecyclerView beneath a ConstraintLayout root. inflate builds the tree
 * and calls bind, which finds the three children by id and throws, naming the id, if any is
 * missing.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

public final class FragmentContractorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout here, while other bindings type the same appbar_layout id as AppBarLayout. The
   * field's type follows this layout, and a view of another class under that id would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout appbarLayout;

  @NonNull
  public final EpoxyRecyclerView routeRecyclerView;

  /**
   * The AppCompat SearchView, matching the import rather than the platform widget.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentContractorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appbarLayout, @NonNull EpoxyRecyclerView routeRecyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.routeRecyclerView = routeRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below attaches when requested and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_contractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out on any null lookup leaves id set to that view's id, which the code after the
    // block turns into the exception message.
    missingId: {
      id = R.id.appbar_layout;
      FrameLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.routeRecyclerView;
      EpoxyRecyclerView routeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routeRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Built only when all three views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentContractorBinding((ConstraintLayout) rootView, appbarLayout,
          routeRecyclerView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
