/*
 * Binds a quantity card whose MaterialCardView root holds titleLayout (a LinearLayoutCompat), a
 * Chip, an edit MaterialButton, a divider View, a TextView and a nested EpoxyRecyclerView. bind
 * finds each child by id under the root and throws a NullPointerException naming the first absent
 * one. Otherwise it builds an instance with all fields non-null. cardQuantity is the root itself.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.eldavel.R;

public final class ModelRemoteQuantityItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardQuantity;

  /**
   * Must be a Chip in the layout; a view of another class under id deleteTextView throws
   * ClassCastException in bind.
   */
  @NonNull
  public final Chip deleteTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final TextView listItemTextView;

  /**
   * A nested list inside the card; this binding only exposes it and adds no items.
   */
  @NonNull
  public final EpoxyRecyclerView quantityRecyclerView;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  private ModelRemoteQuantityItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardQuantity, @NonNull Chip deleteTextView, @NonNull View divider,
      @NonNull MaterialButton editButton, @NonNull TextView listItemTextView,
      @NonNull EpoxyRecyclerView quantityRecyclerView, @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.cardQuantity = cardQuantity;
    this.deleteTextView = deleteTextView;
    this.divider = divider;
    this.editButton = editButton;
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
  public static ModelRemoteQuantityItemBinding bind(@NonNull View rootView) {
    // Set before each search. For example, if editButton is absent, id is R.id.editButton,
    // listItemTextView, quantityRecyclerView and titleLayout are never searched, and the message
    // names editButton.
    int id;
    missingId: {
      // The root cast happens first, before any lookup, so a root that is not a MaterialCardView
      // fails with ClassCastException even when every child is missing. id is still unassigned
      // here, which compiles because every break follows an assignment.
      MaterialCardView cardQuantity = (MaterialCardView) rootView;

      id = R.id.deleteTextView;
      Chip deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.listItemTextView;
      TextView listItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextView == null) {
        break missingId;
      }

      id = R.id.quantityRecyclerView;
      EpoxyRecyclerView quantityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quantityRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ModelRemoteQuantityItemBinding((MaterialCardView) rootView, cardQuantity,
          deleteTextView, divider, editButton, listItemTextView, quantityRecyclerView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
