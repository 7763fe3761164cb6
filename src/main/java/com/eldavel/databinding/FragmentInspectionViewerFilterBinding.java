/*
 * Wraps the inspection-viewer filter layout in one object with a field for each of its thirteen
 * named views. inflate inflates the layout detached, attaches it on request, and passes it to
 * bind. bind resolves the views by ID in a fixed order and either returns an instance holding
 * every one of them or throws NullPointerException naming the first ID it could not find. Because
 * the fields are final and set only by the private constructor after all lookups succeed, callers
 * can use any field without a null check.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInspectionViewerFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup actionChipGroup;

  @NonNull
  public final BottomAppBar actionContainer;

  @NonNull
  public final TextView actionTitleTextView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final DateRangeCalendarView calendarView;

  /**
   * Declared as a plain View, so bind takes whatever view carries this ID without a cast; the same
   * holds for divider1.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView scopeTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters arrive in the same order bind finds the views, and each one is stored unchanged in
   * the field of the same name.
   */
  private FragmentInspectionViewerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup actionChipGroup, @NonNull BottomAppBar actionContainer,
      @NonNull TextView actionTitleTextView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageButton buttonClose, @NonNull DateRangeCalendarView calendarView,
      @NonNull View divider, @NonNull View divider1, @NonNull MaterialButton filterButton,
      @NonNull ChipGroup filterChipGroup, @NonNull TextView resetButton,
      @NonNull TextView scopeTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionChipGroup = actionChipGroup;
    this.actionContainer = actionContainer;
    this.actionTitleTextView = actionTitleTextView;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.calendarView = calendarView;
    this.divider = divider;
    this.divider1 = divider1;
    this.filterButton = filterButton;
    this.filterChipGroup = filterChipGroup;
    this.resetButton = resetButton;
    this.scopeTitleTextView = scopeTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionViewerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does so, which keeps the inflated
    // layout rather than the parent as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_inspection_viewer_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionViewerFilterBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block on the first one that is missing.
    int id;
    // Lookups run in the order below, and id is updated before each one, so the exception always
    // names the first missing view. For example, if action_chip_group and action_container exist
    // but action_title_text_view does not, bind stops at the third lookup and reports that ID.
    missingId: {
      id = R.id.action_chip_group;
      // The cast fixes the declared type; if the view with this ID is of another class, bind
      // throws ClassCastException instead of the missing-view error.
      RadioGroup actionChipGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (actionChipGroup == null) {
        break missingId;
      }

      id = R.id.action_container;
      BottomAppBar actionContainer = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_title_text_view;
      TextView actionTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitleTextView == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      DateRangeCalendarView calendarView = (DateRangeCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied, so only absence, never the view's type, can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MaterialButton filterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_chip_group;
      ChipGroup filterChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.scope_title_text_view;
      TextView scopeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scopeTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentInspectionViewerFilterBinding((ConstraintLayout) rootView, actionChipGroup,
          actionContainer, actionTitleTextView, appbarLayout, buttonClose, calendarView, divider,
          divider1, filterButton, filterChipGroup, resetButton, scopeTitleTextView, titleTextView);
    }
    // getResourceName gives the ID's package:type/name form for the message and throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
