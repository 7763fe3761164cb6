/*
 * Holds typed access to the preview screen of activity_report_image_preview: a ViewPager2, a
 * TabLayout and a toolbar under a LinearLayoutCompat root. bind finds the three children by id in
 * order and constructs the binding only when all are present; otherwise it throws, naming the
 * first missing id. Both inflate overloads inflate detached and then call bind.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_report_image_preview that the screen reads. bind() requires every one.
 */
public final class ActivityReportImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound only as a view; bind sets no adapter and does not link it to tabLayout.
   */
  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ActivityReportImagePreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 previewPager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.previewPager = previewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns the layout root; attaching happens below only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out, leaving id on the failed view for the message below.
    missingId: {
      id = R.id.previewPager;
      ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityReportImagePreviewBinding((LinearLayoutCompat) rootView, previewPager,
          tabLayout, toolbar);
    }
    // E.g. a tree without tabLayout reaches here with id equal to R.id.tabLayout, after
    // previewPager was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
