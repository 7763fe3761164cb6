/*
 * Binds activity_qr_code_confirmation, holding its ConstraintLayout root plus two buttons, an
 * image view and a text view. inflate() always ends in bind(). bind() checks the four IDs in order
 * and either constructs the instance or throws with the first missing ID's resource name.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_qr_code_confirmation that the screen reads. bind() requires every one.
 */
public final class ActivityQrCodeConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Names such as imageView5 and textView2 are the layout's own IDs, and the fields use them as
   * they stand.
   */
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView textView2;

  /**
   * Reached only from bind(), so all four views are non-null.
   */
  private ActivityQrCodeConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView imageView5,
      @NonNull MaterialButton nextButton, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageView5 = imageView5;
    this.nextButton = nextButton;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below handles it. That path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the current ID so that the error can name the lookup that failed.
    int id;
    // Checks run cancelButton, imageView5, nextButton, textView2. With nextButton and textView2
    // both absent, only nextButton is reported.
    missingId: {
      id = R.id.cancelButton;
      // The lookup result is cast to the declared type, so a view of another class with this ID
      // throws ClassCastException.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all four lookups
      // have succeeded.
      return new ActivityQrCodeConfirmationBinding((ConstraintLayout) rootView, cancelButton,
          imageView5, nextButton, textView2);
    }
    // getResourceName yields package:type/entry, so the message ends with :id/ and the missing
    // ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
