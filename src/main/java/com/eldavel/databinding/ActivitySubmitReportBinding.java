/*
 * Wraps the activity_submit_report layout and exposes twelve of its child views as typed fields:
 * text labels, two image views, an image button, a material button, a circular progress bar and a
 * wave loading view. Callers obtain an instance from either inflate overload or by calling bind()
 * on a tree they already hold; every path goes through bind(), which finds all twelve views by id
 * before constructing. A returned instance therefore never holds a null field, and none of the
 * fields can be reassigned afterwards. If any lookup comes back empty, no instance is made and a
 * NullPointerException names the missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brkckr.circularprogressbar.CircularProgressBar;
import com.google.android.material.button.MaterialButton;
import me.itangqi.waveloadingview.WaveLoadingView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_submit_report that the screen reads. bind() requires every one.
 */
public final class ActivitySubmitReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); it is the same view that was passed to bind(), after the cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final CircularProgressBar uploadProgressBar;

  @NonNull
  public final ImageView uploadStatusImage;

  @NonNull
  public final ImageView waveImageView;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  private ActivitySubmitReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView percentage,
      @NonNull TextView routeTextView, @NonNull TextView sectionName,
      @NonNull TextView statusTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull MaterialButton uploadButton,
      @NonNull CircularProgressBar uploadProgressBar, @NonNull ImageView uploadStatusImage,
      @NonNull ImageView waveImageView, @NonNull WaveLoadingView waveLoadingView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.percentage = percentage;
    this.routeTextView = routeTextView;
    this.sectionName = sectionName;
    this.statusTextView = statusTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.uploadButton = uploadButton;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadStatusImage = uploadStatusImage;
    this.waveImageView = waveImageView;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no LayoutParams for the root, and the returned root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only lends its LayoutParams; the addView below does the
    // attaching instead, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_submit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitReportBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and any miss jumps past the return to the throw
    // below. Because id is set before each search, it still holds the failing id at that point: if
    // uploadButton is absent, the first seven lookups succeed, id equals R.id.uploadButton, and
    // the last four views are never searched.
    missingId: {
      id = R.id.backButton;
      // The lookup is generic and casts to the declared type on assignment, so an id that names a
      // view of a different class throws ClassCastException here rather than the missing-view
      // error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.routeTextView;
      TextView routeTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      CircularProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadStatusImage;
      ImageView uploadStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusImage == null) {
        break missingId;
      }

      id = R.id.waveImageView;
      ImageView waveImageView = ViewBindings.findChildViewById(rootView, id);
      if (waveImageView == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaveLoadingView waveLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so an incomplete tree reports the
      // missing id before any root type mismatch.
      return new ActivitySubmitReportBinding((ConstraintLayout) rootView, backButton, percentage,
          routeTextView, sectionName, statusTextView, subtitleTextView, titleTextView,
          uploadButton, uploadProgressBar, uploadStatusImage, waveImageView, waveLoadingView);
    }
    // getResourceName yields the full package:type/entry name, so the message reads like
    // ...:id/uploadButton rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
