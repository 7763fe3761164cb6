/*
 * Holds typed, final references to a quantity item card rooted in a MaterialCardView. The card
 * holds a title row, a Chip, a divider, a text label and a nested EpoxyRecyclerView for the item's
 * quantities. bind casts the root first, then looks up five children by id in a fixed order. It
 * passes them to the private constructor. The first absent id stops binding with a
 * NullPointerException that names it.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelLocalQuantityItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set by bind to the root card itself, so this field and getRoot refer to the same view.
   */
  @NonNull
  public final MaterialCardView cardQuantity;

  @NonNull
  public final Chip deleteTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView listItemTextView;

  @NonNull
  public final EpoxyRecyclerView quantityRecyclerView;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * Private; bind is the only caller and has already checked every found view for null.
   */
  private ModelLocalQuantityItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardQuantity, @NonNull Chip deleteTextView,
      @NonNull View divider, @NonNull TextView listItemTextView,
      @NonNull EpoxyRecyclerView quantityRecyclerView,
      @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.cardQuantity = cardQuantity;
    this.deleteTextView = deleteTextView;
    this.divider = divider;
    this.listItemTextView = listItemTextView;
    this.quantityRecyclerView = quantityRecyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelLocalQuantityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other lookups this cast comes first, so a root of the wrong type throws
      // ClassCastException before any missing child can be reported.
      MaterialCardView cardQuantity = (MaterialCardView) rootView;

      id = R.id.delete_text_view;
      Chip deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_item_text_view;
      TextView listItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextView == null) {
        break missingId;
      }

      // A nested list inside the card; the binding only holds the reference, and filling the list
      // is left to the code that uses it.
      id = R.id.quantity_recycler_view;
      EpoxyRecyclerView quantityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quantityRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ModelLocalQuantityItemBinding((MaterialCardView) rootView, cardQuantity,
          deleteTextView, divider, listItemTextView, quantityRecyclerView, titleLayout);
    }
    // Example: if delete_text_view, divider and list_item_text_view are found but
    // quantity_recycler_view is not, id holds R.id.quantity_recycler_view and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
