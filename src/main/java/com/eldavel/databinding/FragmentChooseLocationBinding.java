/*
 * Gives typed access to the fragment_choose_location layout: an app bar with a toolbar, two
 * ChipGroups, two text views and a save button under a ConstraintLayout root. inflate creates the
 * tree and delegates to bind, which resolves the seven children in one pass and only then
 * constructs the binding. Every field is final and non-null, so code using the binding needs no
 * null checks on these views. A layout lacking any of them fails at bind time.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

public final class FragmentChooseLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.appbar_layout; the field name drops the underscore.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ChipGroup districtChipGroup;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ChipGroup stateChipGroup;

  /**
   * textView10 and textView9 keep the layout's own ids as names, and bind checks textView10 before
   * textView9.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChooseLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ChipGroup districtChipGroup,
      @NonNull MaterialButton saveButton, @NonNull ChipGroup stateChipGroup,
      @NonNull TextView textView10, @NonNull TextView textView9, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.districtChipGroup = districtChipGroup;
    this.saveButton = saveButton;
    this.stateChipGroup = stateChipGroup;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by
    // addView below. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. When a search returns null and breaks out, id
    // identifies that view for the message built after the block.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.districtChipGroup;
      ChipGroup districtChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (districtChipGroup == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.stateChipGroup;
      ChipGroup stateChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateChipGroup == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only if all seven searches found a view. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentChooseLocationBinding((ConstraintLayout) rootView, appbarLayout,
          districtChipGroup, saveButton, stateChipGroup, textView10, textView9, toolbar);
    }
    // Turns the integer id into its resource name. For a missing toolbar, the message would end
    // with com.eldavel:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
