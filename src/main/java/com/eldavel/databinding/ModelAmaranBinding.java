/*
 * Binds an existing ConstraintLayout item holding an action text, a letter avatar, a checklist
 * text, a date, a message and a user name. bind looks up the six children by id in a fixed order.
 * It takes the item container as the root itself. It returns an instance only when every lookup
 * succeeds, and otherwise throws NullPointerException naming the first missing id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelAmaranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final MaterialLetterIcon avatarIv;

  @NonNull
  public final TextView checklistTextView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView userName;

  private ModelAmaranBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTextView,
      @NonNull MaterialLetterIcon avatarIv, @NonNull TextView checklistTextView,
      @NonNull TextView dateTime, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView message, @NonNull TextView userName) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.avatarIv = avatarIv;
    this.checklistTextView = checklistTextView;
    this.dateTime = dateTime;
    this.itemContainer = itemContainer;
    this.message = message;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAmaranBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the constructor to the throw, with id holding the failing lookup. If
    // both avatar_iv and message are absent, only avatar_iv is reported because it is checked
    // first.
    missingId: {
      id = R.id.action_text_view;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      MaterialLetterIcon avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.checklist_text_view;
      TextView checklistTextView = ViewBindings.findChildViewById(rootView, id);
      if (checklistTextView == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      // itemContainer is the root cast to ConstraintLayout, not a lookup. It does not change id,
      // so a later failure still reports the correct view.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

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

      // rootView and itemContainer are passed the same object. A root of the wrong type would
      // already have thrown ClassCastException at the earlier cast.
      return new ModelAmaranBinding((ConstraintLayout) rootView, actionTextView, avatarIv,
          checklistTextView, dateTime, itemContainer, message, userName);
    }
    // getResourceName gives the id's full resource name, so the message identifies the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
