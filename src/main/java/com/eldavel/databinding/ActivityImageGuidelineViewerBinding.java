/*
 * Gives an activity typed references to the views of the activity_image_guideline_viewer layout: a
 * close image, three text views and a ViewPager2. The inflate overloads inflate the layout and
 * pass its root to bind. Bind resolves each required child by id and hands them to the private
 * constructor, so every field of a returned instance is non-null. A missing child becomes a
 * NullPointerException that names its resource id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageGuidelineViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView imageCounter;

  @NonNull
  public final TextView imageDate;

  @NonNull
  public final TextView imageType;

  @NonNull
  public final ViewPager2 imageViewPager;

  /**
   * Private, so bind's checks cannot be bypassed.
   */
  private ActivityImageGuidelineViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView imageCounter,
      @NonNull TextView imageDate, @NonNull TextView imageType,
      @NonNull ViewPager2 imageViewPager) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.imageCounter = imageCounter;
    this.imageDate = imageDate;
    this.imageType = imageType;
    this.imageViewPager = imageViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGuidelineViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGuidelineViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the inflater returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_image_guideline_viewer, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGuidelineViewerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // Control leaves this block either by returning the finished binding or by a break, and the
    // break falls through to the error with the failing id.
    missingId: {
      // The close image is looked up first, so if it is missing its id is reported even when the
      // views after it are also absent.
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.image_counter;
      TextView imageCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageCounter == null) {
        break missingId;
      }

      id = R.id.image_date;
      TextView imageDate = ViewBindings.findChildViewById(rootView, id);
      if (imageDate == null) {
        break missingId;
      }

      id = R.id.image_type;
      TextView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, after all five
      // children have been found.
      return new ActivityImageGuidelineViewerBinding((ConstraintLayout) rootView, closeImageView,
          imageCounter, imageDate, imageType, imageViewPager);
    }
    // With image_counter present but image_date missing, id here is R.id.image_date, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
