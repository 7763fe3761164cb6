/*
 * Holds typed references to the four required children of a custom input field layout: a nav icon,
 * a settings icon and two text views. bind takes an already inflated root view, looks up each
 * child by resource ID, and builds an instance only when all four exist. If any child is absent,
 * bind throws instead. Once built, the references are final, so callers read them directly, and
 * getRoot returns the same view that was passed to bind.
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

public final class ViewCustomInputFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewCustomInputFieldBinding(@NonNull View rootView, @NonNull ImageView navIcon,
      @NonNull AppCompatImageView settingIcon, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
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
  public static ViewCustomInputFieldBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup returns null and the break leaves the
    // block, id still names the view that was missing.
    int id;
    missingId: {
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

      return new ViewCustomInputFieldBinding(rootView, navIcon, settingIcon, subtitleTextView,
          titleTextView);
    }
    // Reached only through a break. Lookups run in field order and stop at the first null. For
    // example, if nav_icon is found but setting_icon is not, the message names setting_icon and
    // the two text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
