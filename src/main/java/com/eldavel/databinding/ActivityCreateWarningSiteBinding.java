/*
 * Gathers the views of the activity_create_warning_site layout into final public fields. These
 * include two EditTexts, three MaterialButtons, a MaterialButtonToggleGroup, two
 * CustomInputFieldViews, a ProgressBar and a nested ConstraintLayout. inflate produces the view
 * tree and passes its root to bind, which resolves sixteen required ids in turn. The private
 * constructor runs only when all sixteen resolve. A missing id stops the search and is reported by
 * resource name in a NullPointerException.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;
import com.eldavel.view.CustomInputFieldView;

public final class ActivityCreateWarningSiteBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backFab;

  @NonNull
  public final Chip chipHelp;

  @NonNull
  public final EditText fromSectionEditText;

  @NonNull
  public final CustomInputFieldView locationView;

  @NonNull
  public final ProgressBar progressBarWarningSite;

  /**
   * rangeSection and singleSection are held separately from toggleGroupSection. bind checks only
   * that each id exists under the root, not whether the buttons sit inside that group.
   */
  @NonNull
  public final MaterialButton rangeSection;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final CustomInputFieldView scopeOfWorkView;

  @NonNull
  public final ConstraintLayout sectionContainer;

  @NonNull
  public final TextView sectionHelperView;

  /**
   * A LinearLayoutCompat here, whereas another binding uses the same id name for a
   * TextInputLayout. R.id constants are shared by name, so both classes look up the same id number
   * and each relies on its own layout's view type.
   */
  @NonNull
  public final LinearLayoutCompat sectionInputLayout;

  @NonNull
  public final MaterialButton singleSection;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final EditText toSectionEditText;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupSection;

  /**
   * Private; bind calls it only once every field has a non-null view, which keeps the NonNull
   * annotations true.
   */
  private ActivityCreateWarningSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backFab, @NonNull Chip chipHelp,
      @NonNull EditText fromSectionEditText, @NonNull CustomInputFieldView locationView,
      @NonNull ProgressBar progressBarWarningSite, @NonNull MaterialButton rangeSection,
      @NonNull MaterialButton saveButton, @NonNull CustomInputFieldView scopeOfWorkView,
      @NonNull ConstraintLayout sectionContainer, @NonNull TextView sectionHelperView,
      @NonNull LinearLayoutCompat sectionInputLayout, @NonNull MaterialButton singleSection,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull EditText toSectionEditText,
      @NonNull MaterialButtonToggleGroup toggleGroupSection) {
    this.rootView = rootView;
    this.backFab = backFab;
    this.chipHelp = chipHelp;
    this.fromSectionEditText = fromSectionEditText;
    this.locationView = locationView;
    this.progressBarWarningSite = progressBarWarningSite;
    this.rangeSection = rangeSection;
    this.saveButton = saveButton;
    this.scopeOfWorkView = scopeOfWorkView;
    this.sectionContainer = sectionContainer;
    this.sectionHelperView = sectionHelperView;
    this.sectionInputLayout = sectionInputLayout;
    this.singleSection = singleSection;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toSectionEditText = toSectionEditText;
    this.toggleGroupSection = toggleGroupSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, not a child of it.
    return rootView;
  }

  @NonNull
  public static ActivityCreateWarningSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWarningSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; parent is used only to build layout params
    // for it.
    View root = inflater.inflate(R.layout.activity_create_warning_site, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    // Attaching happens before bind, so the root is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWarningSiteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break carries the current id out of this block; the block itself always ends in the return
    // below.
    missingId: {
      id = R.id.backFab;
      FloatingActionButton backFab = ViewBindings.findChildViewById(rootView, id);
      if (backFab == null) {
        break missingId;
      }

      id = R.id.chipHelp;
      Chip chipHelp = ViewBindings.findChildViewById(rootView, id);
      if (chipHelp == null) {
        break missingId;
      }

      // Order decides which id is reported: if fromSectionEditText and toSectionEditText are both
      // absent, this check breaks first and names fromSectionEditText.
      id = R.id.fromSectionEditText;
      EditText fromSectionEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromSectionEditText == null) {
        break missingId;
      }

      id = R.id.locationView;
      CustomInputFieldView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.progressBarWarningSite;
      ProgressBar progressBarWarningSite = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWarningSite == null) {
        break missingId;
      }

      id = R.id.rangeSection;
      MaterialButton rangeSection = ViewBindings.findChildViewById(rootView, id);
      if (rangeSection == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scopeOfWorkView;
      CustomInputFieldView scopeOfWorkView = ViewBindings.findChildViewById(rootView, id);
      if (scopeOfWorkView == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      ConstraintLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.sectionHelperView;
      TextView sectionHelperView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHelperView == null) {
        break missingId;
      }

      id = R.id.sectionInputLayout;
      LinearLayoutCompat sectionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionInputLayout == null) {
        break missingId;
      }

      id = R.id.singleSection;
      MaterialButton singleSection = ViewBindings.findChildViewById(rootView, id);
      if (singleSection == null) {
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

      id = R.id.toSectionEditText;
      EditText toSectionEditText = ViewBindings.findChildViewById(rootView, id);
      if (toSectionEditText == null) {
        break missingId;
      }

      id = R.id.toggleGroupSection;
      // The generic result takes the declared type. A view with this id that is not a
      // MaterialButtonToggleGroup throws ClassCastException rather than counting as missing.
      MaterialButtonToggleGroup toggleGroupSection = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupSection == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast of rootView happens here, last.
      return new ActivityCreateWarningSiteBinding((ConstraintLayout) rootView, backFab, chipHelp,
          fromSectionEditText, locationView, progressBarWarningSite, rangeSection, saveButton,
          scopeOfWorkView, sectionContainer, sectionHelperView, sectionInputLayout, singleSection,
          subtitleTextView, titleTextView, toSectionEditText, toggleGroupSection);
    }
    // getResourceName gives the package:id/name form, so the message names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
