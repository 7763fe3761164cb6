/*
 * Binds the fragment_program_route_form layout: an app bar with close button and titles, and a
 * form with route, section, month and day-count inputs. Those inputs sit beside machine and
 * message text fields, a save button and a progress bar. inflate produces the tree and forwards
 * its root to bind. bind resolves all twenty-two ids one by one and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. The first id with no matching descendant
 * aborts the process with a NullPointerException that names it, so no instance ever has an empty
 * field.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentProgramRouteFormBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its declared type matches the cast bind applies to the root it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final LinearLayoutCompat dateContainer;

  /**
   * The edit text and its TextInputLayout are bound as two separate fields, each found by its own
   * id. Code can reach the text input directly or the layout around it.
   */
  @NonNull
  public final TextInputEditText dayCountEditText;

  @NonNull
  public final TextInputLayout dayCountLayout;

  /**
   * Declared as plain EditText, so the cast in bind accepts any EditText. The fields typed
   * TextInputEditText accept only that narrower class.
   */
  @NonNull
  public final EditText endMonthEditText;

  @NonNull
  public final EditText fromSectionEditText;

  @NonNull
  public final TextInputEditText machineEditText;

  @NonNull
  public final TextInputLayout machineLayout;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayoutCompat sectionContainer;

  @NonNull
  public final TextView sectionHelperView;

  @NonNull
  public final TextView sectionTitleView;

  @NonNull
  public final EditText startMonthEditText;

  @NonNull
  public final TextView timeTitleView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final EditText toSectionEditText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as the MaterialProgressBar class from the me.zhanghai library, so the view with this id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final MaterialProgressBar updateProgressBar;

  /**
   * Private, so instances come only from bind. It stores its arguments as given and relies on bind
   * having rejected every null.
   */
  private FragmentProgramRouteFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton buttonClose,
      @NonNull LinearLayoutCompat dateContainer, @NonNull TextInputEditText dayCountEditText,
      @NonNull TextInputLayout dayCountLayout, @NonNull EditText endMonthEditText,
      @NonNull EditText fromSectionEditText, @NonNull TextInputEditText machineEditText,
      @NonNull TextInputLayout machineLayout, @NonNull TextInputEditText messageEditText,
      @NonNull TextInputLayout messageLayout, @NonNull TextView routeTextView,
      @NonNull MaterialButton saveButton, @NonNull LinearLayoutCompat sectionContainer,
      @NonNull TextView sectionHelperView, @NonNull TextView sectionTitleView,
      @NonNull EditText startMonthEditText, @NonNull TextView timeTitleView,
      @NonNull TextView titleTextView, @NonNull EditText toSectionEditText,
      @NonNull TextView toolbarTitle, @NonNull MaterialProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.dateContainer = dateContainer;
    this.dayCountEditText = dayCountEditText;
    this.dayCountLayout = dayCountLayout;
    this.endMonthEditText = endMonthEditText;
    this.fromSectionEditText = fromSectionEditText;
    this.machineEditText = machineEditText;
    this.machineLayout = machineLayout;
    this.messageEditText = messageEditText;
    this.messageLayout = messageLayout;
    this.routeTextView = routeTextView;
    this.saveButton = saveButton;
    this.sectionContainer = sectionContainer;
    this.sectionHelperView = sectionHelperView;
    this.sectionTitleView = sectionTitleView;
    this.startMonthEditText = startMonthEditText;
    this.timeTitleView = timeTitleView;
    this.titleTextView = titleTextView;
    this.toSectionEditText = toSectionEditText;
    this.toolbarTitle = toolbarTitle;
    this.updateProgressBar = updateProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramRouteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, which
    // bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_program_route_form, parent, false);
    // Attaches only on request; passing true with a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramRouteFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each of the twenty-two checks below breaks out of this block on a null result. Skipping the
    // return lands on the throw after the block. The id variable always holds the last id tried,
    // so it names the failing view.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById looks through the root's descendants at any depth, never at the root
      // itself. It returns null if the root is not a ViewGroup.
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      // A view that exists under this id but is not a LinearLayoutCompat fails the cast with a
      // ClassCastException, not the missing-view exception.
      LinearLayoutCompat dateContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dayCountEditText;
      // The ids run alphabetically by field name, so dayCountEditText is checked before
      // dayCountLayout. If both were absent, only dayCountEditText would be reported.
      TextInputEditText dayCountEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dayCountEditText == null) {
        break missingId;
      }

      id = R.id.dayCountLayout;
      TextInputLayout dayCountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayCountLayout == null) {
        break missingId;
      }

      id = R.id.endMonthEditText;
      // Later lookups are never tried once one fails. If messageLayout and toolbar_title were both
      // missing, the exception would name only messageLayout, because it comes first.
      EditText endMonthEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (endMonthEditText == null) {
        break missingId;
      }

      id = R.id.fromSectionEditText;
      EditText fromSectionEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fromSectionEditText == null) {
        break missingId;
      }

      id = R.id.machineEditText;
      TextInputEditText machineEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (machineEditText == null) {
        break missingId;
      }

      id = R.id.machineLayout;
      TextInputLayout machineLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (machineLayout == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      TextInputEditText messageEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      TextInputLayout messageLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.route_text_view;
      TextView routeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      LinearLayoutCompat sectionContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.sectionHelperView;
      TextView sectionHelperView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHelperView == null) {
        break missingId;
      }

      id = R.id.sectionTitleView;
      TextView sectionTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      id = R.id.startMonthEditText;
      EditText startMonthEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (startMonthEditText == null) {
        break missingId;
      }

      id = R.id.timeTitleView;
      TextView timeTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTitleView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toSectionEditText;
      EditText toSectionEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (toSectionEditText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.update_progress_bar;
      MaterialProgressBar updateProgressBar = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root cast here can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProgramRouteFormBinding((ConstraintLayout) rootView, appbarLayout,
          buttonClose, dateContainer, dayCountEditText, dayCountLayout, endMonthEditText,
          fromSectionEditText, machineEditText, machineLayout, messageEditText, messageLayout,
          routeTextView, saveButton, sectionContainer, sectionHelperView, sectionTitleView,
          startMonthEditText, timeTitleView, titleTextView, toSectionEditText, toolbarTitle,
          updateProgressBar);
    }
    // getResourceName renders the id as "package:type/entry", so a missing save button produces a
    // message ending in ":id/save_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
