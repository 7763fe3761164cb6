/*
 * Binds the activity_create_report_tips layout into one object of final references: a
 * ConstraintLayout root, a MaterialButton, a Guideline and three TextViews. The inflate overloads
 * build the view tree and delegate to bind. bind requires all five ids to resolve under the root
 * and otherwise throws a NullPointerException naming the first one that is missing.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class ActivityCreateReportTipsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; this is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createReportButton;

  /**
   * A Guideline is required like any other view here, so a layout change that removes it makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  /**
   * Private; bind constructs an instance only after every lookup is non-null.
   */
  private ActivityCreateReportTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createReportButton, @NonNull Guideline guideline7,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView title) {
    this.rootView = rootView;
    this.createReportButton = createReportButton;
    this.guideline7 = guideline7;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateReportTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateReportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Any attaching is done explicitly
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_report_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateReportTipsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and id is set before each one, so a break reports the view being
    // checked. With only textView4 absent, the message names textView4.
    missingId: {
      id = R.id.createReportButton;
      MaterialButton createReportButton = ViewBindings.findChildViewById(rootView, id);
      if (createReportButton == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only after all five lookups pass, so a root of another type throws
      // ClassCastException here.
      return new ActivityCreateReportTipsBinding((ConstraintLayout) rootView, createReportButton,
          guideline7, textView3, textView4, title);
    }
    // Resolves the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
