/*
 * Gives typed access to a LinearLayoutCompat root holding two MaterialButtons, a MaterialCheckBox
 * and a TextView. bind looks up the four children by id in the order agreeButton, agreeCheckbox,
 * feedbackButton, statusTextView, and builds the binding only when all four are found. The first
 * missing child ends the search and is reported by resource name in a NullPointerException, and
 * the root passes through to getRoot unchanged.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDetailWarningAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final MaterialCheckBox agreeCheckbox;

  @NonNull
  public final MaterialButton feedbackButton;

  @NonNull
  public final TextView statusTextView;

  private ModelDetailWarningAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton agreeButton, @NonNull MaterialCheckBox agreeCheckbox,
      @NonNull MaterialButton feedbackButton, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreeCheckbox = agreeCheckbox;
    this.feedbackButton = feedbackButton;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailWarningAgreementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from this labeled block stands in for four nested ifs. It jumps past the return to
    // the throw, with id left at the failed lookup; for example, id is R.id.feedbackButton when
    // only that view is absent.
    missingId: {
      id = R.id.agreeButton;
      MaterialButton agreeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreeCheckbox;
      MaterialCheckBox agreeCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      MaterialButton feedbackButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new ModelDetailWarningAgreementBinding((LinearLayoutCompat) rootView, agreeButton,
          agreeCheckbox, feedbackButton, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
