/*
 * Maps the activity_report_warning layout to typed fields: two guidelines, an image, three text
 * views and two buttons, one labeled review and one labeled upload, all under a ConstraintLayout
 * root. The two inflate methods inflate the layout unattached, optionally add it to a parent and
 * then call bind. bind requires all eight ids, looked up in alphabetical order of their names, and
 * throws a NullPointerException naming the first absent one. Every field of a returned binding is
 * therefore non-null.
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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReportWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final MaterialButton reviewButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton uploadButton;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityReportWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull ImageView imageView5, @NonNull MaterialButton reviewButton,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView title,
      @NonNull MaterialButton uploadButton) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.imageView5 = imageView5;
    this.reviewButton = reviewButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.title = title;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root itself rather than parent, and that
    // root is what bind looks inside.
    View root = inflater.inflate(R.layout.activity_report_warning, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the listed order, and the first absent one ends the search and is named,
   * e.g. "Missing required view with ID: com.eldavel:id/reviewButton".
   */
  @NonNull
  public static ActivityReportWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Guidelines take part in the required check. A layout that drops guideline11 fails at the
      // second lookup, even if later views are present.
      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      MaterialButton reviewButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      MaterialButton uploadButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; other root types throw ClassCastException rather
      // than the missing-view exception.
      return new ActivityReportWarningBinding((ConstraintLayout) rootView, guideline10, guideline11,
          imageView5, reviewButton, textView, textView2, title, uploadButton);
    }
    // Here id still holds the value set just before the failed lookup. For example, it is
    // R.id.textView2 if textView2 was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
