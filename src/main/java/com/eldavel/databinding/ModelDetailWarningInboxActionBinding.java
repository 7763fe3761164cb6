/*
 * Gives typed access to a LinearLayoutCompat root holding two MaterialButtons, two TitleIconViews
 * and a TextView. bind resolves the five children by id one after another, casts each to its
 * declared type, and hands them with the root to the private constructor. If any id resolves to
 * nothing, bind throws a NullPointerException naming that id's resource instead of returning, so
 * callers can read every public field without null checks.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;
import com.eldavel.view.TitleIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDetailWarningInboxActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final MaterialButton feedbackButton;

  @NonNull
  public final TitleIconView photoActionView;

  @NonNull
  public final TitleIconView quantityActionView;

  @NonNull
  public final TextView titleTextView;

  private ModelDetailWarningInboxActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton completeButton, @NonNull MaterialButton feedbackButton,
      @NonNull TitleIconView photoActionView, @NonNull TitleIconView quantityActionView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.feedbackButton = feedbackButton;
    this.photoActionView = photoActionView;
    this.quantityActionView = quantityActionView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailWarningInboxActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. With photoActionView and
    // titleTextView both absent, only photoActionView is reported, because id is reassigned before
    // each lookup and the throw below names the one that failed.
    missingId: {
      id = R.id.completeButton;
      MaterialButton completeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      MaterialButton feedbackButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.photoActionView;
      // If a view with this id exists but is not a TitleIconView, the cast throws
      // ClassCastException. Only a view that is entirely missing reaches the null check.
      TitleIconView photoActionView = (TitleIconView) ViewBindings.findChildViewById(rootView, id);
      if (photoActionView == null) {
        break missingId;
      }

      id = R.id.quantityActionView;
      TitleIconView quantityActionView = (TitleIconView) ViewBindings.findChildViewById(rootView, id);
      if (quantityActionView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ModelDetailWarningInboxActionBinding((LinearLayoutCompat) rootView, completeButton,
          feedbackButton, photoActionView, quantityActionView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
