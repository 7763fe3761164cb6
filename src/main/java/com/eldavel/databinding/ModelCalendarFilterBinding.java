/*
 * Binds an existing calendar filter card: a MaterialCardView root showing a month name and a year.
 * bind casts the root as the calendar container and finds both text views by id. If one is missing
 * it throws NullPointerException naming it.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView calendarContainer;

  @NonNull
  public final TextView monthNameView;

  @NonNull
  public final TextView yearView;

  private ModelCalendarFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView calendarContainer, @NonNull TextView monthNameView,
      @NonNull TextView yearView) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.monthNameView = monthNameView;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCalendarFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup. A non-MaterialCardView root
      // therefore fails with ClassCastException rather than a missing-view error.
      MaterialCardView calendarContainer = (MaterialCardView) rootView;

      id = R.id.monthNameView;
      TextView monthNameView = ViewBindings.findChildViewById(rootView, id);
      if (monthNameView == null) {
        break missingId;
      }

      id = R.id.yearView;
      TextView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // rootView and calendarContainer are the same view, so changes made through either field
      // affect one card.
      return new ModelCalendarFilterBinding((MaterialCardView) rootView, calendarContainer,
          monthNameView, yearView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
