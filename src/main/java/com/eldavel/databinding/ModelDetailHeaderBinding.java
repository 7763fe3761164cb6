/*
 * Binds a LinearLayoutCompat header holding eighteen views: seven TitleIconView items, seven
 * TextViews, an ImageView, a MaterialCardView, a ConstraintLayout and a MaterialButton. bind walks
 * their ids in the same order as the fields are declared and stops at the first absent one. It
 * returns a binding only when all eighteen exist, so no instance is ever partly filled. Every
 * field is final and public, and callers reach the header root through getRoot.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.TitleIconView;

public final class ModelDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as MaterialCardView. notesTextView is searched from rootView rather than from this card,
   * so bind does not check where the note text sits relative to it.
   */
  @NonNull
  public final MaterialCardView cardNotes;

  @NonNull
  public final TextView categoryNameView;

  @NonNull
  public final TitleIconView companyName;

  /**
   * Unlike the bindings here that reuse their root as a container, this ConstraintLayout is looked
   * up by id like any other child and gets its own null check in bind.
   */
  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TitleIconView dateRangeTextVew;

  @NonNull
  public final TextView dateTimeView;

  @NonNull
  public final TextView fromDateView;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final TitleIconView instructionTextView;

  @NonNull
  public final TitleIconView locationNameView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final TitleIconView penerimaTextView;

  @NonNull
  public final TitleIconView sectionView;

  @NonNull
  public final MaterialButton seeSpecButton;

  @NonNull
  public final TextView toDateView;

  @NonNull
  public final TextView toTitleTextView;

  @NonNull
  public final TitleIconView warningTextView;

  /**
   * Private and without checks of its own: the non-null guarantee comes entirely from bind, which
   * is the only caller in this class.
   */
  private ModelDetailHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView arrow,
      @NonNull MaterialCardView cardNotes, @NonNull TextView categoryNameView,
      @NonNull TitleIconView companyName, @NonNull ConstraintLayout dateContainer,
      @NonNull TitleIconView dateRangeTextVew, @NonNull TextView dateTimeView,
      @NonNull TextView fromDateView, @NonNull TextView fromTextView,
      @NonNull TitleIconView instructionTextView, @NonNull TitleIconView locationNameView,
      @NonNull TextView notesTextView, @NonNull TitleIconView penerimaTextView,
      @NonNull TitleIconView sectionView, @NonNull MaterialButton seeSpecButton,
      @NonNull TextView toDateView, @NonNull TextView toTitleTextView,
      @NonNull TitleIconView warningTextView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardNotes = cardNotes;
    this.categoryNameView = categoryNameView;
    this.companyName = companyName;
    this.dateContainer = dateContainer;
    this.dateRangeTextVew = dateRangeTextVew;
    this.dateTimeView = dateTimeView;
    this.fromDateView = fromDateView;
    this.fromTextView = fromTextView;
    this.instructionTextView = instructionTextView;
    this.locationNameView = locationNameView;
    this.notesTextView = notesTextView;
    this.penerimaTextView = penerimaTextView;
    this.sectionView = sectionView;
    this.seeSpecButton = seeSpecButton;
    this.toDateView = toDateView;
    this.toTitleTextView = toTitleTextView;
    this.warningTextView = warningTextView;
  }

  /**
   * Returns the LinearLayoutCompat given to bind, and all eighteen fields were found below it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break carries the failing id out. For example, if arrow
    // through date_time_view exist but from_date_view is absent, the exception names
    // from_date_view and the ten lookups after it never run.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card_notes;
      MaterialCardView cardNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardNotes == null) {
        break missingId;
      }

      id = R.id.category_name_view;
      TextView categoryNameView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameView == null) {
        break missingId;
      }

      id = R.id.companyName;
      TitleIconView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_range_textVew;
      TitleIconView dateRangeTextVew = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTextVew == null) {
        break missingId;
      }

      id = R.id.date_time_view;
      TextView dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.from_date_view;
      TextView fromDateView = ViewBindings.findChildViewById(rootView, id);
      if (fromDateView == null) {
        break missingId;
      }

      id = R.id.from_text_view;
      TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.instruction_text_view;
      TitleIconView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.location_name_view;
      TitleIconView locationNameView = ViewBindings.findChildViewById(rootView, id);
      if (locationNameView == null) {
        break missingId;
      }

      id = R.id.notes_textView;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.penerima_text_view;
      TitleIconView penerimaTextView = ViewBindings.findChildViewById(rootView, id);
      if (penerimaTextView == null) {
        break missingId;
      }

      id = R.id.section_view;
      TitleIconView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.see_spec_button;
      MaterialButton seeSpecButton = ViewBindings.findChildViewById(rootView, id);
      if (seeSpecButton == null) {
        break missingId;
      }

      id = R.id.to_date_view;
      TextView toDateView = ViewBindings.findChildViewById(rootView, id);
      if (toDateView == null) {
        break missingId;
      }

      id = R.id.to_title_textView;
      TextView toTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTitleTextView == null) {
        break missingId;
      }

      id = R.id.warning_text_view;
      TitleIconView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The root cast happens only after all eighteen lookups succeed, so a missing child is
      // always reported ahead of a wrong root type.
      return new ModelDetailHeaderBinding((LinearLayoutCompat) rootView, arrow, cardNotes,
          categoryNameView, companyName, dateContainer, dateRangeTextVew, dateTimeView, fromDateView,
          fromTextView, instructionTextView, locationNameView, notesTextView, penerimaTextView,
          sectionView, seeSpecButton, toDateView, toTitleTextView, warningTextView);
    }
    // Runs only after a break; the message ends with the resource name of id, for example the one
    // for to_title_textView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
