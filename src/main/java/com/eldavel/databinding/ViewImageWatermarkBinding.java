/*
 * Binds the image watermark layout: an app logo plus text views for the photo date, location and
 * type. Besides bind, inflate adds the layout into a parent and then binds that parent. As a
 * result, the children are found under the parent, and getRoot returns the parent rather than the
 * inflated layout's own top view.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ViewImageWatermarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView photoDate;

  @NonNull
  public final TextView photoLocation;

  @NonNull
  public final TextView photoType;

  private ViewImageWatermarkBinding(@NonNull View rootView, @NonNull ImageView appLogo,
      @NonNull TextView photoDate, @NonNull TextView photoLocation, @NonNull TextView photoType) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.photoDate = photoDate;
    this.photoLocation = photoLocation;
    this.photoType = photoType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null argument at run time, so this check fails fast
    // with the parameter's name. Without a parent there is no root to inflate into or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. That is why its result is ignored
    // and parent itself is passed to bind.
    inflater.inflate(R.layout.view_image_watermark, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.photo_date;
      TextView photoDate = ViewBindings.findChildViewById(rootView, id);
      if (photoDate == null) {
        break missingId;
      }

      id = R.id.photo_location;
      TextView photoLocation = ViewBindings.findChildViewById(rootView, id);
      if (photoLocation == null) {
        break missingId;
      }

      id = R.id.photo_type;
      TextView photoType = ViewBindings.findChildViewById(rootView, id);
      if (photoType == null) {
        break missingId;
      }

      return new ViewImageWatermarkBinding(rootView, appLogo, photoDate, photoLocation, photoType);
    }
    // Reached only when a lookup returned null. For example, with photo_location absent, the
    // message names photo_location and photo_type is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
