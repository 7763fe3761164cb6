/*
 * Gives typed access to the main screen's add-report button, bottom app bar and bottom navigation.
 * The inflate overloads build the layout and pass the root to bind, which also works on an
 * existing tree. bind checks the three ids in order and returns a binding only when each resolves;
 * otherwise it throws naming the first missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_main1 that the screen reads. bind() requires every one.
 */
public final class ActivityMain1Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to CoordinatorLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addReport;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private ActivityMain1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addReport, @NonNull BottomAppBar bottomBar,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.addReport = addReport;
    this.bottomBar = bottomBar;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; whether to attach is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_main1, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. Example: with addReport present but bottomBar missing, id is
    // R.id.bottomBar when the break runs and bottomNavigation is not looked up.
    missingId: {
      id = R.id.addReport;
      FloatingActionButton addReport = ViewBindings.findChildViewById(rootView, id);
      if (addReport == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomAppBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Runs only after all three lookups returned views.
      return new ActivityMain1Binding((CoordinatorLayout) rootView, addReport, bottomBar,
          bottomNavigation);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
