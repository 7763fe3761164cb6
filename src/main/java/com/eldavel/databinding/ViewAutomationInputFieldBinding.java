/*
 * Wraps a view with a SwitchCompat, a setting icon, a title and a subtitle, and keeps the root as
 * a plain View rather than a specific layout class. bind looks up the four children by id in
 * order. It returns the wrapper, or throws a NullPointerException naming the first id not found.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAutomationInputFieldBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View and bind does no cast on the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat automationCheck;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewAutomationInputFieldBinding(@NonNull View rootView,
      @NonNull SwitchCompat automationCheck, @NonNull AppCompatImageView settingIcon,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.automationCheck = automationCheck;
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
  public static ViewAutomationInputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns null when the root is not a ViewGroup. A non-group
      // root therefore fails here with the R.id.automationCheck message.
      id = R.id.automationCheck;
      SwitchCompat automationCheck = ViewBindings.findChildViewById(rootView, id);
      if (automationCheck == null) {
        break missingId;
      }

      id = R.id.settingIcon;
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

      return new ViewAutomationInputFieldBinding(rootView, automationCheck, settingIcon,
          subtitleTextView, titleTextView);
    }
    // Reached only by a break, so id names the lookup that failed. For example, it is
    // R.id.settingIcon when the switch was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
