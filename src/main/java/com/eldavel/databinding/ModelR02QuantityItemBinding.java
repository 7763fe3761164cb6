/*
 * Binds a quantity card with a MaterialCardView root that holds a guideline, range_name and two
 * title/value TextView pairs. bind checks the six children in a fixed order, stops at the first
 * absent one and reports it by resource name. On success every field is non-null, and
 * quantityContainer is the root itself.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

public final class ModelR02QuantityItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A layout guide rather than a drawn view, yet bind still requires it: its absence aborts
   * binding before any TextView is looked up.
   */
  @NonNull
  public final Guideline guideline11;

  /**
   * Same object as rootView and getRoot; bind casts the root instead of searching for it.
   */
  @NonNull
  public final MaterialCardView quantityContainer;

  @NonNull
  public final TextView rangeName;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  private ModelR02QuantityItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline11, @NonNull MaterialCardView quantityContainer,
      @NonNull TextView rangeName, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.guideline11 = guideline11;
    this.quantityContainer = quantityContainer;
    this.rangeName = rangeName;
    this.title1 = title1;
    this.title2 = title2;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelR02QuantityItemBinding bind(@NonNull View rootView) {
    // Lookup order is guideline11, range_name, title1, title2, value1, value2. For example, with
    // title2 absent, id is left at R.id.title2, value1 and value2 are never searched, and the
    // exception names title2.
    int id;
    missingId: {
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      MaterialCardView quantityContainer = (MaterialCardView) rootView;

      id = R.id.range_name;
      TextView rangeName = ViewBindings.findChildViewById(rootView, id);
      if (rangeName == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      return new ModelR02QuantityItemBinding((MaterialCardView) rootView, guideline11,
          quantityContainer, rangeName, title1, title2, value1, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
