/*
 * Binds the activity_web layout. inflate() builds the view tree, and bind() resolves six views by
 * ID: the error container, two extended FABs, the progress bar, the toolbar and the web view. It
 * then wraps them with the CoordinatorLayout root. The lookups run in a fixed order and stop at
 * the first absent view, whose resource name goes into a NullPointerException; otherwise all six
 * fields are set once.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_web that the screen reads. bind() requires every one.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout errorPageContainer;

  /**
   * exportFab and filterButton share a type, so only their distinct IDs in bind() keep them from
   * being swapped.
   */
  @NonNull
  public final ExtendedFloatingActionButton exportFab;

  @NonNull
  public final ExtendedFloatingActionButton filterButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout errorPageContainer, @NonNull ExtendedFloatingActionButton exportFab,
      @NonNull ExtendedFloatingActionButton filterButton, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorPageContainer = errorPageContainer;
    this.exportFab = exportFab;
    this.filterButton = filterButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which leaves bind() the layout's own root. The parent is used only
    // for layout parameters, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup. If toolbar is missing, for example, the break
    // leaves id on R.id.toolbar and the webView check never runs.
    missingId: {
      id = R.id.errorPageContainer;
      FrameLayout errorPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorPageContainer == null) {
        break missingId;
      }

      id = R.id.exportFab;
      ExtendedFloatingActionButton exportFab = ViewBindings.findChildViewById(rootView, id);
      if (exportFab == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ExtendedFloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; any other root class throws ClassCastException.
      return new ActivityWebBinding((CoordinatorLayout) rootView, errorPageContainer, exportFab,
          filterButton, progressBar, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
