/*
 * Binds a notification option row: an icon, title and subtitle text views, and a SwitchMaterial.
 * bind requires each of the four under the given root and looks them up in a fixed order. It
 * throws on the first absent child, naming it by resource name. Afterwards callers use the final
 * public fields, and getRoot returns the row view passed to bind.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.eldavel.R;

public final class ViewNotifOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final TextView menuSubtitleTextView;

  /**
   * findChildViewById returns a generic type, so the cast to SwitchMaterial happens at the
   * assignment in bind. A view of another type with this ID fails there with a ClassCastException,
   * not through the missing-view path.
   */
  @NonNull
  public final SwitchMaterial menuSwitch;

  @NonNull
  public final TextView menuTitleTextView;

  private ViewNotifOptionItemBinding(@NonNull View rootView, @NonNull AppCompatImageView menuIcon,
      @NonNull TextView menuSubtitleTextView, @NonNull SwitchMaterial menuSwitch,
      @NonNull TextView menuTitleTextView) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuSubtitleTextView = menuSubtitleTextView;
    this.menuSwitch = menuSwitch;
    this.menuTitleTextView = menuTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifOptionItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it identifies the child that was not found.
    int id;
    missingId: {
      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_subtitle_textView;
      TextView menuSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.menu_switch;
      SwitchMaterial menuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuSwitch == null) {
        break missingId;
      }

      id = R.id.menu_title_textView;
      TextView menuTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTextView == null) {
        break missingId;
      }

      return new ViewNotifOptionItemBinding(rootView, menuIcon, menuSubtitleTextView, menuSwitch,
          menuTitleTextView);
    }
    // For instance, if menu_icon and menu_subtitle_textView are present but menu_switch is not,
    // this resolves menu_switch's name, and menu_title_textView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
