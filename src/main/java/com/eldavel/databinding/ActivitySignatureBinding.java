/*
 * Binds activity_signature, under a LinearLayoutCompat root, to six typed fields: a progress bar,
 * reset and update buttons, an ImageView, a SignaturePad view and a toolbar. bind looks up each
 * child by id in a fixed order and builds the binding only when all six are found. At the first
 * miss it throws a NullPointerException naming that id. Both inflate overloads end in bind, so
 * every binding has all six fields non-null.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_signature that the screen reads. bind() requires every one.
 */
public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton resetButton;

  /**
   * A separate view with its own id from signatureView; bind requires both.
   */
  @NonNull
  public final ImageView signatureImageView;

  @NonNull
  public final SignaturePad signatureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton updateButton;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivitySignatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton resetButton,
      @NonNull ImageView signatureImageView, @NonNull SignaturePad signatureView,
      @NonNull Toolbar toolbar, @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.resetButton = resetButton;
    this.signatureImageView = signatureImageView;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; it is attached below only when asked, and
    // then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; e.g. if signatureView is missing, toolbar and updateButton
    // are never searched and the error names signatureView.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetButton;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.signatureImageView;
      ImageView signatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (signatureImageView == null) {
        break missingId;
      }

      id = R.id.signatureView;
      SignaturePad signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivitySignatureBinding((LinearLayoutCompat) rootView, progressBar, resetButton,
          signatureImageView, signatureView, toolbar, updateButton);
    }
    // id still holds the failing lookup's id, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
