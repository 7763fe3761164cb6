/*
 * Binds the bottom_sheet_date layout, which holds a DateRangeCalendarView and a save button inside
 * a NestedScrollView root. inflate builds the tree and calls bind. bind finds both children by ID
 * and throws, naming the first missing one, if either is absent.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DateRangeCalendarView calendarView;

  @NonNull
  public final MaterialButton saveButton;

  private BottomSheetDateBinding(@NonNull NestedScrollView rootView,
      @NonNull DateRangeCalendarView calendarView, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout parameters without being attached; the later addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if the calendar is missing, bind reports calendarView and
    // never searches for saveButton.
    missingId: {
      id = R.id.calendarView;
      DateRangeCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root.
      return new BottomSheetDateBinding((NestedScrollView) rootView, calendarView, saveButton);
    }
    // Reached only after a failed lookup; the ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
