/*
 * Binds an existing menu card whose MaterialCardView root holds a badge text, an icon, a news
 * container and a title. bind finds the four children by id in order and uses the root itself as
 * the menu container. Any missing child ends the search with a NullPointerException naming its id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelCardMenuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final MaterialCardView menuContainer;

  @NonNull
  public final ImageView menuIconView;

  @NonNull
  public final ConstraintLayout newsContainer;

  @NonNull
  public final MaterialTextView titleTextView;

  private ModelCardMenuItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView badgeTextView, @NonNull MaterialCardView menuContainer,
      @NonNull ImageView menuIconView, @NonNull ConstraintLayout newsContainer,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.menuContainer = menuContainer;
    this.menuIconView = menuIconView;
    this.newsContainer = newsContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCardMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing badge is reported even if later views are also absent.
      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      // menuContainer is the root, cast between lookups. The cast leaves id at R.id.badgeTextView,
      // but control only continues past here if that lookup succeeded.
      MaterialCardView menuContainer = (MaterialCardView) rootView;

      id = R.id.menuIconView;
      ImageView menuIconView = ViewBindings.findChildViewById(rootView, id);
      if (menuIconView == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      ConstraintLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and as menuContainer. titleTextView
      // must be a MaterialTextView, since the lookup's generic result is assigned to that type.
      return new ModelCardMenuItemBinding((MaterialCardView) rootView, badgeTextView, menuContainer,
          menuIconView, newsContainer, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
