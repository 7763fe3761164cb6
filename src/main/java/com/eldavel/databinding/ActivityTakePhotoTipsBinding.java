/*
 * Binds the activity_take_photo_tips layout to an object holding its root, a circle indicator, a
 * ViewPager2 and a material button. inflate creates the tree, adds it to a parent if asked, and
 * hands it to bind(). bind() resolves the three ids in order and constructs the holder only when
 * all are present, so no field of a returned instance is null. Linking the indicator to the pager,
 * or filling the pager, is not done here.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import me.relex.circleindicator.CircleIndicator3;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_take_photo_tips that the screen reads. bind() requires every one.
 */
public final class ActivityTakePhotoTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is cast to ConstraintLayout in bind() only after all three lookups
   * pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final MaterialButton viewReportButton;

  /**
   * Private, so the non-null guarantee on indicator, viewPage and viewReportButton depends on
   * bind() being the only caller.
   */
  private ActivityTakePhotoTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 viewPage,
      @NonNull MaterialButton viewReportButton) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPage = viewPage;
    this.viewReportButton = viewReportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater produces no LayoutParams for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false means parent only supplies LayoutParams; the addView below attaches
    // the root and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_take_photo_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoTipsBinding bind(@NonNull View rootView) {
    int id;
    // The searches run indicator, then viewPage, then viewReportButton; the first miss breaks out
    // with id still set to that view, so a missing viewPage yields a message ending in
    // id/viewPage.
    missingId: {
      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.viewReportButton;
      MaterialButton viewReportButton = ViewBindings.findChildViewById(rootView, id);
      if (viewReportButton == null) {
        break missingId;
      }

      return new ActivityTakePhotoTipsBinding((ConstraintLayout) rootView, indicator, viewPage,
          viewReportButton);
    }
    // getResourceName expands the id to its package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
