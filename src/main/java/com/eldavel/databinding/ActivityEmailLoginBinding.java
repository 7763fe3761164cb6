/*
 * Binds the activity_email_login layout: a back image button, an email TextInputEditText inside a
 * TextInputLayout, a progress bar, a next button and a TextView. One field, rootContainer, is the
 * root view itself rather than a child. inflate builds the tree and calls bind, which checks six
 * child ids in order. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

public final class ActivityEmailLoginBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ProgressBar emailLoginProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking it up.
   * Changing one changes what the other shows.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView textView8;

  /**
   * Private; reached only from bind once all six child lookups succeed.
   */
  private ActivityEmailLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull ProgressBar emailLoginProgressBar,
      @NonNull MaterialButton nextButton, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailLoginProgressBar = emailLoginProgressBar;
    this.nextButton = nextButton;
    this.rootContainer = rootContainer;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; parent only supplies layout params, and attaching
    // happens just below.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids use snake_case names such as back_button while fields are camelCase. A
      // missing view is reported by its resource name, ending in id/back_button, not by the field
      // name.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_login_progress_bar;
      ProgressBar emailLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginProgressBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly and id is left unchanged. This line can
      // throw ClassCastException but never leads to a missing-view report.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Checked after rootContainer, so a missing textView8 is still reported under its own id.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new ActivityEmailLoginBinding((ConstraintLayout) rootView, backButton, emailEditText,
          emailInputLayout, emailLoginProgressBar, nextButton, rootContainer, textView8);
    }
    // Produces the package:id/name form of the last id tried for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
