/*
 * Wraps the FragmentJkrFilter layout in one object with a field for each of its ten named views.
 * inflate inflates the layout detached, attaches it to the parent on request, and passes it to
 * bind. bind resolves the views by ID in a fixed order and either returns an instance holding all
 * of them or throws NullPointerException naming the first ID not found. The private constructor is
 * reached only after every lookup succeeds, so no field of an instance is null.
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
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentJkrFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup actionChipGroup;

  @NonNull
  public final BottomAppBar actionContainer;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final DateRangeCalendarView calendarView;

  /**
   * Typed as a plain View; bind assigns it without a cast, so any view class with this ID is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView scopeTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Arguments follow the lookup order in bind, and each one is stored unchanged in the field of
   * the same name.
   */
  private FragmentJkrFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup actionChipGroup, @NonNull BottomAppBar actionContainer,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton buttonClose,
      @NonNull DateRangeCalendarView calendarView, @NonNull View divider,
      @NonNull MaterialButton filterButton, @NonNull TextView resetButton,
      @NonNull TextView scopeTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionChipGroup = actionChipGroup;
    this.actionContainer = actionContainer;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.calendarView = calendarView;
    this.divider = divider;
    this.filterButton = filterButton;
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
  public static FragmentJkrFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false during inflation so that root is the inflated layout itself;
    // attaching happens through addView only when requested.
    View root = inflater.inflate(R.layout.fragment_jkr_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJkrFilterBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block on the first one that is missing.
    int id;
    // id is set before each lookup, so a failed check leaves it naming that view. For example, if
    // the first four views are present but calendar_view is not, id ends as R.id.calendar_view.
    missingId: {
      id = R.id.action_chip_group;
      RadioGroup actionChipGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (actionChipGroup == null) {
        break missingId;
      }

      id = R.id.action_container;
      BottomAppBar actionContainer = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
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
      // A view with this ID that is not a DateRangeCalendarView fails this cast with
      // ClassCastException rather than taking the missing-view path.
      DateRangeCalendarView calendarView = (DateRangeCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MaterialButton filterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentJkrFilterBinding((ConstraintLayout) rootView, actionChipGroup,
          actionContainer, appbarLayout, buttonClose, calendarView, divider, filterButton,
          resetButton, scopeTitleTextView, titleTextView);
    }
    // Converts the numeric ID into its package:type/name form; an ID these resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
