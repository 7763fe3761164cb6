/*
 * Binds a LinearLayoutCompat header with fourteen children: five TitleIconView items, six
 * TextViews, an ImageView, a ConstraintLayout and a ProgramProgressView. bind resolves them in
 * field declaration order, stops at the first absent id, and only then casts the root and builds
 * the binding. Many of its ids, such as arrow, date_container, section_view and to_title_textView,
 * also appear in ModelDetailHeaderBinding with the same view types, though each binding searches
 * only its own root.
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

import com.eldavel.R;
import com.eldavel.view.ProgramProgressView;
import com.eldavel.view.TitleIconView;

public final class ModelDetailPeriodicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView categoryNameView;

  @NonNull
  public final TitleIconView contractorView;

  @NonNull
  public final TitleIconView costView;

  /**
   * Looked up by id like the other children, not taken from the root, so it gets a null check in
   * bind.
   */
  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TextView fromDateView;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final TitleIconView locationNameView;

  /**
   * Typed as ProgramProgressView, so the view at periodic_progress must be that class or a
   * subclass; another class fails with a ClassCastException at the assignment in bind rather than
   * with the missing-view exception.
   */
  @NonNull
  public final ProgramProgressView periodicProgress;

  @NonNull
  public final TitleIconView sectionView;

  @NonNull
  public final TextView slkView;

  @NonNull
  public final TextView toDateView;

  @NonNull
  public final TextView toTitleTextView;

  @NonNull
  public final TitleIconView workTitleView;

  /**
   * Stores the arguments as given. Because it is private, bind is the only way to create an
   * instance and the only place where nulls are ruled out.
   */
  private ModelDetailPeriodicHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrow, @NonNull TextView categoryNameView,
      @NonNull TitleIconView contractorView, @NonNull TitleIconView costView,
      @NonNull ConstraintLayout dateContainer, @NonNull TextView fromDateView,
      @NonNull TextView fromTextView, @NonNull TitleIconView locationNameView,
      @NonNull ProgramProgressView periodicProgress, @NonNull TitleIconView sectionView,
      @NonNull TextView slkView, @NonNull TextView toDateView, @NonNull TextView toTitleTextView,
      @NonNull TitleIconView workTitleView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.categoryNameView = categoryNameView;
    this.contractorView = contractorView;
    this.costView = costView;
    this.dateContainer = dateContainer;
    this.fromDateView = fromDateView;
    this.fromTextView = fromTextView;
    this.locationNameView = locationNameView;
    this.periodicProgress = periodicProgress;
    this.sectionView = sectionView;
    this.slkView = slkView;
    this.toDateView = toDateView;
    this.toTitleTextView = toTitleTextView;
    this.workTitleView = workTitleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailPeriodicHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field declaration order with id set first. For example, if cost_view is the
    // only absent view, the break fires on the fourth lookup, the message names cost_view, and the
    // ten lookups after it never run.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.category_name_view;
      TextView categoryNameView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameView == null) {
        break missingId;
      }

      id = R.id.contractor_view;
      TitleIconView contractorView = ViewBindings.findChildViewById(rootView, id);
      if (contractorView == null) {
        break missingId;
      }

      id = R.id.cost_view;
      TitleIconView costView = ViewBindings.findChildViewById(rootView, id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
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

      id = R.id.location_name_view;
      TitleIconView locationNameView = ViewBindings.findChildViewById(rootView, id);
      if (locationNameView == null) {
        break missingId;
      }

      id = R.id.periodic_progress;
      ProgramProgressView periodicProgress = ViewBindings.findChildViewById(rootView, id);
      if (periodicProgress == null) {
        break missingId;
      }

      id = R.id.section_view;
      TitleIconView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.slk_view;
      TextView slkView = ViewBindings.findChildViewById(rootView, id);
      if (slkView == null) {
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

      id = R.id.work_title_view;
      TitleIconView workTitleView = ViewBindings.findChildViewById(rootView, id);
      if (workTitleView == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass, so a missing child is always
      // reported ahead of a wrong root type.
      return new ModelDetailPeriodicHeaderBinding((LinearLayoutCompat) rootView, arrow,
          categoryNameView, contractorView, costView, dateContainer, fromDateView, fromTextView,
          locationNameView, periodicProgress, sectionView, slkView, toDateView, toTitleTextView,
          workTitleView);
    }
    // id here is the last value assigned before the break, which is the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
