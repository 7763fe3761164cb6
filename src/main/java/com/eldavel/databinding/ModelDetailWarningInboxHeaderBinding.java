/*
 * Gives typed access to a LinearLayoutCompat root holding two TextViews and four TitleIconViews,
 * among them companyName and penerimaTextView. bind finds the six children by id in a fixed order,
 * checks each for null, and only then casts the root and builds the binding. A lookup that returns
 * null ends bind with a NullPointerException naming that id's resource. Nothing is kept between
 * calls, so each bind searches the view tree afresh.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.eldavel.R;
import com.eldavel.view.TitleIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDetailWarningInboxHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView categoryNameView;

  @NonNull
  public final TitleIconView companyName;

  @NonNull
  public final TextView dateTimeView;

  @NonNull
  public final TitleIconView locationNameView;

  @NonNull
  public final TitleIconView penerimaTextView;

  @NonNull
  public final TitleIconView warningTextView;

  private ModelDetailWarningInboxHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView categoryNameView, @NonNull TitleIconView companyName,
      @NonNull TextView dateTimeView, @NonNull TitleIconView locationNameView,
      @NonNull TitleIconView penerimaTextView, @NonNull TitleIconView warningTextView) {
    this.rootView = rootView;
    this.categoryNameView = categoryNameView;
    this.companyName = companyName;
    this.dateTimeView = dateTimeView;
    this.locationNameView = locationNameView;
    this.penerimaTextView = penerimaTextView;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailWarningInboxHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is overwritten before every lookup, so at a break it holds exactly the failing one. With
    // categoryNameView and companyName present and dateTimeView missing, the message names
    // dateTimeView and the three later views go unchecked.
    missingId: {
      id = R.id.categoryNameView;
      TextView categoryNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryNameView == null) {
        break missingId;
      }

      id = R.id.companyName;
      TitleIconView companyName = (TitleIconView) ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.dateTimeView;
      TextView dateTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.locationNameView;
      TitleIconView locationNameView = (TitleIconView) ViewBindings.findChildViewById(rootView, id);
      if (locationNameView == null) {
        break missingId;
      }

      id = R.id.penerimaTextView;
      TitleIconView penerimaTextView = (TitleIconView) ViewBindings.findChildViewById(rootView, id);
      if (penerimaTextView == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TitleIconView warningTextView = (TitleIconView) ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The six found views go to the constructor in the order of its parameters. The root cast
      // here throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ModelDetailWarningInboxHeaderBinding((LinearLayoutCompat) rootView,
          categoryNameView, companyName, dateTimeView, locationNameView, penerimaTextView,
          warningTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
