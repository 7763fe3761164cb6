/*
 * Binds activity_qr_code_scanner, exposing two image buttons, a ViewFinderOverlay and a CameraX
 * PreviewView under a FrameLayout root. Both inflate overloads hand the inflated root to bind().
 * bind() resolves the four IDs in order and throws with the first missing ID's resource name if
 * any are absent.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.eldavel.view.ViewFinderOverlay;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_qr_code_scanner that the screen reads. bind() requires every one.
 */
public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton flashButton;

  /**
   * Typed as the app's own ViewFinderOverlay class, so the view with this ID must be that class or
   * a subclass.
   */
  @NonNull
  public final ViewFinderOverlay overlay;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private; only bind() constructs it, once all four views are found.
   */
  private ActivityQrCodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton flashButton,
      @NonNull ViewFinderOverlay overlay, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.overlay = overlay;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; where the root goes is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching happens below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so that it names the failure after a break.
    int id;
    // backButton is checked first and viewFinder last. The first absent ID ends the block and is
    // the only one reported.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      ViewFinderOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout.
      return new ActivityQrCodeScannerBinding((FrameLayout) rootView, backButton, flashButton,
          overlay, viewFinder);
    }
    // Produces a package:id/entry name, so a missing overlay gives a message ending in
    // :id/overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
