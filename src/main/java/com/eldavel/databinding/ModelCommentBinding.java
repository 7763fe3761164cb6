/*
 * Binds an existing comment item: a RelativeLayout root holding date, message and user name text
 * views. bind finds the three by id in order and either returns an instance holding them or throws
 * NullPointerException naming the first missing id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView userName;

  private ModelCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTime,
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
  public static ModelCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break at any step skips the remaining lookups. If dateTime is absent, message and
    // user_name are never searched and the error names dateTime.
    missingId: {
      id = R.id.dateTime;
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child has been found.
      return new ModelCommentBinding((RelativeLayout) rootView, dateTime, message, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
