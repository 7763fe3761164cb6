/*
 * Inflates bottom_sheet_multiple_select_list and holds typed references to its LinearLayoutCompat
 * root, a close ImageButton, a ComposeView container and a TextView. The inflate overloads only
 * inflate the layout and, if asked, attach it; bind() does the lookups. bind() checks the close
 * button, then the compose container, then the text view, and returns a binding only when all
 * three exist. The first one absent ends the checks with a NullPointerException carrying that
 * view's resource name.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of bottom_sheet_multiple_select_list that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetMultipleSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Only located here; nothing in this class sets the content of this ComposeView.
   */
  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final TextView textView9;

  private BottomSheetMultipleSelectListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton closeButton, @NonNull ComposeView composeContainer,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.composeContainer = composeContainer;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMultipleSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMultipleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent decide the root's layout params
    // without adding it yet; addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_multiple_select_list, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMultipleSelectListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view. For example, if
    // closeButton exists but composeContainer does not, the message is built from
    // R.id.composeContainer and textView9 is never searched.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new BottomSheetMultipleSelectListBinding((LinearLayoutCompat) rootView, closeButton,
          composeContainer, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
