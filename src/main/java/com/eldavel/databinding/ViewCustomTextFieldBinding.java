/*
 * Binds the custom text field layout, which carries both a TextInputEditText and a MaskEditText
 * alongside a title and a helper text view. bind requires all four under the passed root. A layout
 * lacking any of them cannot be bound, and bind throws instead of yielding null fields. The fields
 * are public and final, and callers read them directly after bind.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.eldavel.R;
import com.santalu.maskedittext.MaskEditText;

public final class ViewCustomTextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText ctfEditText;

  @NonNull
  public final TextView ctfHelperView;

  @NonNull
  public final MaskEditText ctfMaskEditext;

  @NonNull
  public final TextView ctfTitleTextView;

  private ViewCustomTextFieldBinding(@NonNull View rootView,
      @NonNull TextInputEditText ctfEditText, @NonNull TextView ctfHelperView,
      @NonNull MaskEditText ctfMaskEditext, @NonNull TextView ctfTitleTextView) {
    this.rootView = rootView;
    this.ctfEditText = ctfEditText;
    this.ctfHelperView = ctfHelperView;
    this.ctfMaskEditext = ctfMaskEditext;
    this.ctfTitleTextView = ctfTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTextFieldBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so the error path after the block can name whichever
    // view came back null.
    int id;
    missingId: {
      id = R.id.ctf_editText;
      TextInputEditText ctfEditText = ViewBindings.findChildViewById(rootView, id);
      if (ctfEditText == null) {
        break missingId;
      }

      id = R.id.ctf_helperView;
      TextView ctfHelperView = ViewBindings.findChildViewById(rootView, id);
      if (ctfHelperView == null) {
        break missingId;
      }

      // The masked field is required even though a plain edit text is also bound. A layout that
      // keeps only one of the two fails either here or at ctf_editText.
      id = R.id.ctf_maskEditext;
      MaskEditText ctfMaskEditext = ViewBindings.findChildViewById(rootView, id);
      if (ctfMaskEditext == null) {
        break missingId;
      }

      id = R.id.ctf_titleTextView;
      TextView ctfTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ctfTitleTextView == null) {
        break missingId;
      }

      return new ViewCustomTextFieldBinding(rootView, ctfEditText, ctfHelperView, ctfMaskEditext,
          ctfTitleTextView);
    }
    // Only reached by a break. For example, with ctf_helperView absent, lookups stop after
    // ctf_editText and the message names ctf_helperView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
