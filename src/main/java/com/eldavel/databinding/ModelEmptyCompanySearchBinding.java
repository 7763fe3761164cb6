/*
 * Gives typed access to a ConstraintLayout root, exposed again as companyContainer, and to two
 * children, text1 and text2, found by id and cast to ImageView and TextView. bind throws a
 * NullPointerException naming the first of the two ids that is missing, so a returned binding has
 * both children set.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelEmptyCompanySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final ImageView text1;

  @NonNull
  public final TextView text2;

  private ModelEmptyCompanySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout companyContainer, @NonNull ImageView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelEmptyCompanySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before text1 or text2 is searched for.
      ConstraintLayout companyContainer = (ConstraintLayout) rootView;

      id = R.id.text1;
      ImageView text1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only after text1 was found. If text2 is absent, id is R.id.text2 at the break and
      // the message names it.
      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ModelEmptyCompanySearchBinding((ConstraintLayout) rootView, companyContainer,
          text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
