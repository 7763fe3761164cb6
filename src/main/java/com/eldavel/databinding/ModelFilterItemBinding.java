/*
 * Binds a selectable filter row whose ConstraintLayout root also serves as the item container,
 * with a radio button and a title text view inside. bind casts the root for the container, then
 * finds the two children in order and throws with the name of the first missing one. The
 * constructor receives the root twice, once as rootView and once as itemContainer, so both fields
 * refer to the same object.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.eldavel.R;

public final class ModelFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final MaterialRadioButton selectRadioButton;

  @NonNull
  public final TextView titleTextView;

  private ModelFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull MaterialRadioButton selectRadioButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.selectRadioButton = selectRadioButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelFilterItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The container is the root itself, which findChildViewById does not examine, so it is taken
      // by cast. A root of any other type fails here with ClassCastException before any child is
      // looked up.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.select_radio_button;
      MaterialRadioButton selectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRadioButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ModelFilterItemBinding((ConstraintLayout) rootView, itemContainer,
          selectRadioButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
