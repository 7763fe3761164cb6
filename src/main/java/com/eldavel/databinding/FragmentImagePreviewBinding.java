/*
 * Wraps a layout whose root view is itself the EpoxyRecyclerView, so no child lookup is needed.
 * inflate inflates the layout detached, attaches it on request, and bind casts the given view
 * directly.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView imageRecyclerView;

  private FragmentImagePreviewBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView imageRecyclerView) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // Rejects a null root with an explicit NullPointerException whose message is just the
    // parameter name, since the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and imageRecyclerView are the same object; a root that is not an EpoxyRecyclerView
    // fails this cast with ClassCastException.
    EpoxyRecyclerView imageRecyclerView = (EpoxyRecyclerView) rootView;

    return new FragmentImagePreviewBinding((EpoxyRecyclerView) rootView, imageRecyclerView);
  }
}
