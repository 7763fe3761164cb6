/*
 * Holds typed, final references to a FrameLayout that carries a progress bar and a retry button.
 * bind finds the two children by id in that order and passes them to the private constructor. If
 * either is absent, binding fails with a NullPointerException naming the missing id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialButton retryButton;

  private ModelLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelLoadingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the one that failed.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast here, after both lookups; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ModelLoadingBinding((FrameLayout) rootView, loadingIndicator, retryButton);
    }
    // Example: if loading_indicator is found but retry_button is not, id holds R.id.retry_button
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
