/*
 * Inflates or wraps the search map screen's layout and keeps typed references to its
 * ConstraintLayout root and eight child views, five of them TextViews. Both inflate overloads end
 * in bind, which looks the children up in a fixed order and builds a binding only once all eight
 * are found.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.eldavel.R;

public final class ActivitySearchMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView despite the chip names; callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView chipCategory;

  @NonNull
  public final TextView chipCompany;

  @NonNull
  public final TextView chipDate;

  @NonNull
  public final TextView chipDistrict;

  @NonNull
  public final TextView chipState;

  @NonNull
  public final ImageView closeButton;

  /**
   * A FlexboxLayout here, while the second search map binding types its filterContainer as
   * LinearLayoutCompat; each binding casts only against its own layout.
   */
  @NonNull
  public final FlexboxLayout filterContainer;

  @NonNull
  public final ProgressBar searchProgressBar;

  private ActivitySearchMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chipCategory, @NonNull TextView chipCompany, @NonNull TextView chipDate,
      @NonNull TextView chipDistrict, @NonNull TextView chipState, @NonNull ImageView closeButton,
      @NonNull FlexboxLayout filterContainer, @NonNull ProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.chipCategory = chipCategory;
    this.chipCompany = chipCompany;
    this.chipDate = chipDate;
    this.chipDistrict = chipDistrict;
    this.chipState = chipState;
    this.closeButton = closeButton;
    this.filterContainer = filterContainer;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one, and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMapBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Eight lookups stop at the first null, with id naming that view. With chipDistrict missing,
    // chipCategory, chipCompany and chipDate are found, id is R.id.chipDistrict at the break, and
    // the last four views are not searched.
    missingId: {
      id = R.id.chipCategory;
      TextView chipCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipCategory == null) {
        break missingId;
      }

      id = R.id.chipCompany;
      TextView chipCompany = ViewBindings.findChildViewById(rootView, id);
      if (chipCompany == null) {
        break missingId;
      }

      id = R.id.chipDate;
      TextView chipDate = ViewBindings.findChildViewById(rootView, id);
      if (chipDate == null) {
        break missingId;
      }

      id = R.id.chipDistrict;
      TextView chipDistrict = ViewBindings.findChildViewById(rootView, id);
      if (chipDistrict == null) {
        break missingId;
      }

      id = R.id.chipState;
      TextView chipState = ViewBindings.findChildViewById(rootView, id);
      if (chipState == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // closeButton is an ImageView; an ImageButton also passes this cast since it extends
      // ImageView.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      FlexboxLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // Reached only with all eight found; a non-ConstraintLayout root throws ClassCastException
      // in this cast.
      return new ActivitySearchMapBinding((ConstraintLayout) rootView, chipCategory, chipCompany,
          chipDate, chipDistrict, chipState, closeButton, filterContainer, searchProgressBar);
    }
    // The resource name of the missing child's id becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
