/*
 * Wraps the inflated activity_object_detection_form layout in one object with typed references to
 * ten of its views and its LinearLayoutCompat root. Both inflate overloads inflate the layout and
 * pass the root to bind(), and a caller that already has the root can call bind() directly. bind()
 * looks up the views by ID in a fixed order and builds the instance only if all ten are found.
 * Otherwise it throws, naming the first ID it could not find. The fields are final and set once,
 * so an instance holds no state that changes.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_object_detection_form that the screen reads. bind() requires every one.
 */
public final class ActivityObjectDetectionFormBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). The type is LinearLayoutCompat because bind() casts the root
   * view to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar createReportProgressBar;

  @NonNull
  public final TextInputEditText fromSectionEditText;

  @NonNull
  public final TextInputEditText locationEditText;

  @NonNull
  public final TextInputLayout locationLayout;

  @NonNull
  public final TextInputEditText ruteEditText;

  @NonNull
  public final TextInputLayout ruteLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView sectionHelperView;

  @NonNull
  public final TextInputEditText toSectionEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind() is the only way to get an instance, and bind() has already checked every
   * argument for null.
   */
  private ActivityObjectDetectionFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar createReportProgressBar, @NonNull TextInputEditText fromSectionEditText,
      @NonNull TextInputEditText locationEditText, @NonNull TextInputLayout locationLayout,
      @NonNull TextInputEditText ruteEditText, @NonNull TextInputLayout ruteLayout,
      @NonNull MaterialButton saveButton, @NonNull TextView sectionHelperView,
      @NonNull TextInputEditText toSectionEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.createReportProgressBar = createReportProgressBar;
    this.fromSectionEditText = fromSectionEditText;
    this.locationEditText = locationEditText;
    this.locationLayout = locationLayout;
    this.ruteEditText = ruteEditText;
    this.ruteLayout = ruteLayout;
    this.saveButton = saveButton;
    this.sectionHelperView = sectionHelperView;
    this.toSectionEditText = toSectionEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDetectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDetectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. The addView below then adds the root once. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_object_detection_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDetectionFormBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any break leaves this labeled block and falls through to the throw, and only a full pass
    // reaches the return. The checks run in field order, so if both locationEditText and toolbar
    // are absent, the message names locationEditText.
    missingId: {
      id = R.id.createReportProgressBar;
      // The generic lookup casts to the declared type. A view with this ID but of another class
      // fails with ClassCastException, not with the missing-view error.
      ProgressBar createReportProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (createReportProgressBar == null) {
        break missingId;
      }

      id = R.id.fromSectionEditText;
      TextInputEditText fromSectionEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromSectionEditText == null) {
        break missingId;
      }

      id = R.id.locationEditText;
      TextInputEditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.ruteEditText;
      TextInputEditText ruteEditText = ViewBindings.findChildViewById(rootView, id);
      if (ruteEditText == null) {
        break missingId;
      }

      id = R.id.ruteLayout;
      TextInputLayout ruteLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruteLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sectionHelperView;
      TextView sectionHelperView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHelperView == null) {
        break missingId;
      }

      id = R.id.toSectionEditText;
      TextInputEditText toSectionEditText = ViewBindings.findChildViewById(rootView, id);
      if (toSectionEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat. It runs only
      // after all ten lookups succeed.
      return new ActivityObjectDetectionFormBinding((LinearLayoutCompat) rootView,
          createReportProgressBar, fromSectionEditText, locationEditText, locationLayout,
          ruteEditText, ruteLayout, saveButton, sectionHelperView, toSectionEditText, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing toolbar gives a message
    // ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
