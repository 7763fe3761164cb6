/*
 * Gives typed access to the activity_report_tools layout: two chip groups, an add chip, a title
 * text, a progress bar, a nested scroll view, a save button, an app bar and a toolbar. The
 * toolsTitle entry comes from an included layout and is exposed as its own ModelToolsTitleBinding
 * rather than as a plain View. inflate inflates the layout unattached and always hands the root to
 * bind. bind checks the ten ids and, once all are present, binds the included view and then builds
 * this binding. A failure at any step means no binding is returned.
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
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityReportToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A single chip, separate from the two chip groups.
   */
  @NonNull
  public final Chip addToolsChip;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final ChipGroup otherToolsChips;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolsChips and otherToolsChips are distinct ChipGroup instances found under different ids.
   */
  @NonNull
  public final ChipGroup toolsChips;

  @NonNull
  public final MaterialProgressBar toolsProgressBar;

  @NonNull
  public final NestedScrollView toolsScrollView;

  /**
   * A nested binding for the included title view, built by passing that view to
   * ModelToolsTitleBinding.bind.
   */
  @NonNull
  public final ModelToolsTitleBinding toolsTitle;

  private ActivityReportToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip addToolsChip, @NonNull AppBarLayout appBar, @NonNull TextView otherTitle,
      @NonNull ChipGroup otherToolsChips, @NonNull MaterialButton saveButton,
      @NonNull Toolbar toolbar, @NonNull ChipGroup toolsChips,
      @NonNull MaterialProgressBar toolsProgressBar, @NonNull NestedScrollView toolsScrollView,
      @NonNull ModelToolsTitleBinding toolsTitle) {
    this.rootView = rootView;
    this.addToolsChip = addToolsChip;
    this.appBar = appBar;
    this.otherTitle = otherTitle;
    this.otherToolsChips = otherToolsChips;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolsChips = toolsChips;
    this.toolsProgressBar = toolsProgressBar;
    this.toolsScrollView = toolsScrollView;
    this.toolsTitle = toolsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root itself, which is the View bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_report_tools, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten ids are checked in the listed order. The first missing one is named in the
   * NullPointerException, e.g. "com.eldavel:id/toolsChips".
   */
  @NonNull
  public static ActivityReportToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. As a result, a missing addToolsChip
      // is reported before a missing toolsTitle.
      id = R.id.addToolsChip;
      Chip addToolsChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (addToolsChip == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.otherTitle;
      TextView otherTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.otherToolsChips;
      ChipGroup otherToolsChips = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (otherToolsChips == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolsChips;
      ChipGroup toolsChips = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (toolsChips == null) {
        break missingId;
      }

      id = R.id.toolsProgressBar;
      MaterialProgressBar toolsProgressBar = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (toolsProgressBar == null) {
        break missingId;
      }

      id = R.id.toolsScrollView;
      NestedScrollView toolsScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (toolsScrollView == null) {
        break missingId;
      }

      id = R.id.toolsTitle;
      // Kept as a plain View, not cast, because it is only passed on to the nested binding's bind.
      View toolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsTitle == null) {
        break missingId;
      }
      // The lookup has already succeeded at this point, so any exception from the nested bind
      // reaches the caller unchanged and no outer binding is built.
      ModelToolsTitleBinding binding_toolsTitle = ModelToolsTitleBinding.bind(toolsTitle);

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityReportToolsBinding((ConstraintLayout) rootView, addToolsChip, appBar,
          otherTitle, otherToolsChips, saveButton, toolbar, toolsChips, toolsProgressBar,
          toolsScrollView, binding_toolsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
