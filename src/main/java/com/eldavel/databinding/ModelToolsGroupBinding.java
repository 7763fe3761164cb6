/*
 * Wraps a card-rooted view tree and exposes its single chip group as a typed field. The static
 * bind looks up the chip group by id, then either builds the wrapper or throws an exception naming
 * the missing id. getRoot hands back the card.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelToolsGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ChipGroup toolsChips;

  private ModelToolsGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull ChipGroup toolsChips) {
    this.rootView = rootView;
    this.toolsChips = toolsChips;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelToolsGroupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block early. id still holds the id that failed, and the
    // code after the block reports it.
    missingId: {
      id = R.id.toolsChips;
      ChipGroup toolsChips = ViewBindings.findChildViewById(rootView, id);
      if (toolsChips == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a MaterialCardView fails
      // here with ClassCastException, not the missing-id error.
      return new ModelToolsGroupBinding((MaterialCardView) rootView, toolsChips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
