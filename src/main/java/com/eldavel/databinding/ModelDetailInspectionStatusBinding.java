/*
 * Binds a LinearLayoutCompat root with three TitleIconView children found by status_actionView,
 * status_dateView and status_noteView. bind checks them in that order and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root and returns a
 * binding whose getRoot is that same view.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;
import com.eldavel.view.TitleIconView;

public final class ModelDetailInspectionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TitleIconView statusActionView;

  @NonNull
  public final TitleIconView statusDateView;

  @NonNull
  public final TitleIconView statusNoteView;

  private ModelDetailInspectionStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleIconView statusActionView, @NonNull TitleIconView statusDateView,
      @NonNull TitleIconView statusNoteView) {
    this.rootView = rootView;
    this.statusActionView = statusActionView;
    this.statusDateView = statusDateView;
    this.statusNoteView = statusNoteView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailInspectionStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If only status_noteView is absent, id still holds its value when the break fires, so the
    // message names status_noteView.
    missingId: {
      id = R.id.status_actionView;
      TitleIconView statusActionView = ViewBindings.findChildViewById(rootView, id);
      if (statusActionView == null) {
        break missingId;
      }

      id = R.id.status_dateView;
      TitleIconView statusDateView = ViewBindings.findChildViewById(rootView, id);
      if (statusDateView == null) {
        break missingId;
      }

      id = R.id.status_noteView;
      TitleIconView statusNoteView = ViewBindings.findChildViewById(rootView, id);
      if (statusNoteView == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type raises ClassCastException only once all
      // three children were found.
      return new ModelDetailInspectionStatusBinding((LinearLayoutCompat) rootView, statusActionView,
          statusDateView, statusNoteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
