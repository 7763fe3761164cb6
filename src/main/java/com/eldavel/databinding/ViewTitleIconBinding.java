/*
 * Binds a title-with-icons row holding call and message images, a nav icon, a settings icon, a
 * divider, and title and subtitle text views. bind needs an inflated root containing all seven IDs
 * and looks them up in field order. Only a complete set reaches the private constructor. A missing
 * child makes bind throw a NullPointerException naming its resource, so no instance ever holds a
 * null field.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ViewTitleIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView callImageView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final ImageView navIcon;

  /**
   * Typed as AppCompatImageView while the other icons are ImageView, so a view under setting_icon
   * that is not an AppCompatImageView fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewTitleIconBinding(@NonNull View rootView, @NonNull ImageView callImageView,
      @NonNull View itemDivider, @NonNull ImageView messageImageView, @NonNull ImageView navIcon,
      @NonNull AppCompatImageView settingIcon, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.callImageView = callImageView;
    this.itemDivider = itemDivider;
    this.messageImageView = messageImageView;
    this.navIcon = navIcon;
    this.settingIcon = settingIcon;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleIconBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so the shared error path after the labeled block
    // always sees the ID that failed.
    int id;
    missingId: {
      id = R.id.callImageView;
      ImageView callImageView = ViewBindings.findChildViewById(rootView, id);
      if (callImageView == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewTitleIconBinding(rootView, callImageView, itemDivider, messageImageView,
          navIcon, settingIcon, subtitleTextView, titleTextView);
    }
    // For example, if callImageView and itemDivider are found but messageImageView is not, the
    // message names messageImageView, and the four later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
