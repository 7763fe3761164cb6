/*
 * Binds a layout whose root is itself the header TextView, so rootView and headerTextView are the
 * same object and bind performs no child lookup.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerTextView;

  private CameraHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraHeaderItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored. Here it throws instead,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView headerTextView = (TextView) rootView;

    return new CameraHeaderItemBinding((TextView) rootView, headerTextView);
  }
}
