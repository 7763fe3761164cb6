/*
 * Binds dialog_layout_3, whose root is a MaterialCardView, to typed references for its header
 * image, message text, button container and yes and no buttons. Both inflate overloads end in
 * bind, which fetches the five children by id and builds the binding. A missing child ends in an
 * exception instead of a partial binding.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

/**
 * A type-safe ViewBinding for res/layout/dialog_layout_3.xml.
 */
public final class DialogLayout3Binding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as MaterialCardView rather than plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final AspectRatioImageView headerImageView;

  @NonNull
  public final TextView messageDialog;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final MaterialButton yesButton;

  private DialogLayout3Binding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat buttonContainer,
      @NonNull AspectRatioImageView headerImageView, @NonNull TextView messageDialog,
      @NonNull MaterialButton noButton, @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.headerImageView = headerImageView;
    this.messageDialog = messageDialog;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the root gets no layout parameters
   * from a parent during inflation.
   */
  @NonNull
  public static DialogLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. Attaching, when requested, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayout3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the missing view. Lookups run from
    // the container to the yes button, and that order decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      AspectRatioImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.messageDialog;
      TextView messageDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageDialog == null) {
        break missingId;
      }

      // The button ids are no_button and yes_button, while the fields are noButton and yesButton;
      // direct lookups of these views must use the underscored ids.
      id = R.id.no_button;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yes_button;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root throws
      // ClassCastException.
      return new DialogLayout3Binding((MaterialCardView) rootView, buttonContainer,
          headerImageView, messageDialog, noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
