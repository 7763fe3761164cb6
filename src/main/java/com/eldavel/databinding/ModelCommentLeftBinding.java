/*
 * Wraps an inflated view tree whose root is a RelativeLayout and exposes its three TextViews as
 * final fields. The static bind method looks up each child by resource id in a fixed order, and
 * only when all three are found does it call the private constructor, so every instance holds
 * non-null references and getRoot hands back the same root.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ModelCommentLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView userName;

  private ModelCommentLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView message, @NonNull TextView userName) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.message = message;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCommentLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type ends in a
      // ClassCastException here, and only after all three lookups have passed.
      return new ModelCommentLeftBinding((RelativeLayout) rootView, dateTime, message, userName);
    }
    // The break leaves id holding the failed lookup, so with date_time present and message absent,
    // the text names message rather than date_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
