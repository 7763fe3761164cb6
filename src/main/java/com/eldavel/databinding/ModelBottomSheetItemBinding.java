/*
 * Binds an existing bottom sheet item whose ConstraintLayout root holds a divider, a navigation
 * icon and a radio button. bind casts the root for the item container, then finds the three
 * children by id. It throws NullPointerException naming the first one that is missing.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final AppCompatRadioButton textValue;

  private ModelBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull View lineDivider,
      @NonNull ImageView navIcon, @NonNull AppCompatRadioButton textValue) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.lineDivider = lineDivider;
    this.navIcon = navIcon;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup runs. The cast also sets no id, since findChildViewById only searches
      // below the root.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // lineDivider is typed as plain View, so any view type with this id satisfies the lookup.
      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.text_value;
      AppCompatRadioButton textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ModelBottomSheetItemBinding((ConstraintLayout) rootView, itemContainer,
          lineDivider, navIcon, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
