/*
 * Binds fragment_common_compose_layout, whose root is itself a ComposeView, so there is no child
 * lookup: bind casts the root and uses it as both the root and composeContainer.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.eldavel.R;

public final class FragmentCommonComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Same object as rootView, since bind takes the container from the root itself.
   */
  @NonNull
  public final ComposeView composeContainer;

  private FragmentCommonComposeLayoutBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonComposeLayoutBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, which is not enforced at run time. Casting null
    // succeeds, so without this check a null root would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ComposeView.
    ComposeView composeContainer = (ComposeView) rootView;

    return new FragmentCommonComposeLayoutBinding((ComposeView) rootView, composeContainer);
  }
}
