/*
 * Binds the login-type layout: a masked edit text, a title text view, email and phone buttons, and
 * a button toggle group. bind resolves all five children by ID under the given root in a fixed
 * order and stops at the first one that is absent. Only when all five are found does it build the
 * instance through the private constructor. The object keeps final references, so it reflects the
 * views that existed at bind time, and replacing a child later does not update it.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.eldavel.R;
import com.santalu.maskedittext.MaskEditText;

public final class ViewCustomLoginTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaskEditText cltEditText;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final TextView loginTypeTitle;

  @NonNull
  public final MaterialButton phoneButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupLogin;

  private ViewCustomLoginTypeBinding(@NonNull View rootView, @NonNull MaskEditText cltEditText,
      @NonNull MaterialButton emailButton, @NonNull TextView loginTypeTitle,
      @NonNull MaterialButton phoneButton, @NonNull MaterialButtonToggleGroup toggleGroupLogin) {
    this.rootView = rootView;
    this.cltEditText = cltEditText;
    this.emailButton = emailButton;
    this.loginTypeTitle = loginTypeTitle;
    this.phoneButton = phoneButton;
    this.toggleGroupLogin = toggleGroupLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLoginTypeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. The labeled block lets any failed lookup
    // jump to the shared error path with that value intact.
    int id;
    missingId: {
      id = R.id.clt_editText;
      MaskEditText cltEditText = ViewBindings.findChildViewById(rootView, id);
      if (cltEditText == null) {
        break missingId;
      }

      id = R.id.emailButton;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.loginTypeTitle;
      TextView loginTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTitle == null) {
        break missingId;
      }

      id = R.id.phoneButton;
      MaterialButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.toggleGroupLogin;
      // The toggle group is checked last, so a layout missing both it and clt_editText reports
      // only clt_editText.
      MaterialButtonToggleGroup toggleGroupLogin = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupLogin == null) {
        break missingId;
      }

      return new ViewCustomLoginTypeBinding(rootView, cltEditText, emailButton, loginTypeTitle,
          phoneButton, toggleGroupLogin);
    }
    // The numeric ID is turned into its resource name, so the exception text names the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
