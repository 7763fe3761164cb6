/*
 * Binds a MaterialCardView root to the single TextView found by notes_textView. bind either
 * returns a binding holding both references or throws a NullPointerException naming that id, so
 * notesTextView is never null on a returned instance.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

public final class ModelDetailNotesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView notesTextView;

  private ModelDetailNotesBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView notesTextView) {
    this.rootView = rootView;
    this.notesTextView = notesTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notes_textView;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      return new ModelDetailNotesBinding((MaterialCardView) rootView, notesTextView);
    }
    // With one lookup, notes_textView is the only id that can reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
