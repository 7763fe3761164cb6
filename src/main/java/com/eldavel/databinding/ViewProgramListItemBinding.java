/*
 * Binds a program list item with seven required children: call and message images, a nav icon, a
 * settings icon, a divider, and title and subtitle text views. bind searches for them under the
 * root in field order and constructs the binding only after all seven lookups succeed. The first
 * failing lookup stops the search, and its ID is turned into a resource name for the
 * NullPointerException message. getRoot returns the row view passed to bind.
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

public final class ViewProgramListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView callImageView;

  /**
   * Typed as a plain View, so the layout may use any view type under the itemDivider ID.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewProgramListItemBinding(@NonNull View rootView, @NonNull ImageView callImageView,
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
  public static ViewProgramListItemBinding bind(@NonNull View rootView) {
    // Holds the ID under test at each step, and the break exits the labeled block with it
    // unchanged.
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

      return new ViewProgramListItemBinding(rootView, callImageView, itemDivider, messageImageView,
          navIcon, settingIcon, subtitleTextView, titleTextView);
    }
    // With seven checks in a chain, only the earliest absent view is reported. If both
    // messageImageView and titleTextView are missing, the message names messageImageView alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
