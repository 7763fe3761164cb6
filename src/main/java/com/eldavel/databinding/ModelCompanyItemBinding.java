/*
 * Binds a ConstraintLayout item tree and exposes a MaterialLetterIcon, two TextViews and an
 * ImageView found by id, with the root also stored as companyContainer. bind checks the children
 * one at a time and throws on the first absent one, so a returned binding has every field set.
 * companyContainer and getRoot give back the same object.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.eldavel.R;

public final class ModelCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialLetterIcon avatarIv;

  /**
   * Not looked up by id: bind fills it with the root itself, so it needs no null check and is
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView packageNumber;

  private ModelCompanyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialLetterIcon avatarIv, @NonNull ConstraintLayout companyContainer,
      @NonNull TextView companyName, @NonNull ImageView imageView8,
      @NonNull TextView packageNumber) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.companyContainer = companyContainer;
    this.companyName = companyName;
    this.imageView8 = imageView8;
    this.packageNumber = packageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCompanyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatarIv;
      MaterialLetterIcon avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // This cast runs after avatarIv is found but before the other lookups, so a root that is not
      // a ConstraintLayout fails here with ClassCastException even if companyName or a later view
      // is also absent.
      ConstraintLayout companyContainer = (ConstraintLayout) rootView;

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.package_number;
      TextView packageNumber = ViewBindings.findChildViewById(rootView, id);
      if (packageNumber == null) {
        break missingId;
      }

      return new ModelCompanyItemBinding((ConstraintLayout) rootView, avatarIv, companyContainer,
          companyName, imageView8, packageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
