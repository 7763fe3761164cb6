/*
 * Holds typed, final references to the views of a map instruction card rooted in a
 * MaterialCardView. It adds a category code and its own card container to the plain instruction
 * layout and has no distance view. bind resolves eight children by id in a fixed order, with the
 * two category views first. It hands them and the root to the private constructor. A missing child
 * stops binding with a NullPointerException naming the first id not found.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelInstructionMapBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryCode;

  /**
   * A separate card found by id inside the root, unlike instructionContainer, which is the root
   * itself.
   */
  @NonNull
  public final MaterialCardView categoryContainer;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final MaterialCardView instructionContainer;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final MaterialButton startReportButton;

  @NonNull
  public final AspectRatioImageView thumbnailReportImageView;

  /**
   * Private; only bind calls it, after every lookup has passed its null check.
   */
  private ModelInstructionMapBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryCode, @NonNull MaterialCardView categoryContainer,
      @NonNull TextView dateTextView, @NonNull ProgressBar imageProgressBar,
      @NonNull MaterialCardView instructionContainer, @NonNull TextView reportName,
      @NonNull TextView sectionTextView, @NonNull MaterialButton startReportButton,
      @NonNull AspectRatioImageView thumbnailReportImageView) {
    this.rootView = rootView;
    this.categoryCode = categoryCode;
    this.categoryContainer = categoryContainer;
    this.dateTextView = dateTextView;
    this.imageProgressBar = imageProgressBar;
    this.instructionContainer = instructionContainer;
    this.reportName = reportName;
    this.sectionTextView = sectionTextView;
    this.startReportButton = startReportButton;
    this.thumbnailReportImageView = thumbnailReportImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id is reported when several are missing: category_code is
   * checked before category_container, and so on down to the thumbnail.
   */
  @NonNull
  public static ModelInstructionMapBinding bind(@NonNull View rootView) {
    // Shared by every step so the code after the labelled block knows which lookup failed.
    int id;
    missingId: {
      id = R.id.category_code;
      TextView categoryCode = ViewBindings.findChildViewById(rootView, id);
      if (categoryCode == null) {
        break missingId;
      }

      id = R.id.category_container;
      MaterialCardView categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.image_progress_bar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      // The root itself, cast without a lookup, so it needs no null check. A root that is not a
      // MaterialCardView throws ClassCastException here, after the first four lookups have passed.
      MaterialCardView instructionContainer = (MaterialCardView) rootView;

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.section_text_view;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.start_report_button;
      MaterialButton startReportButton = ViewBindings.findChildViewById(rootView, id);
      if (startReportButton == null) {
        break missingId;
      }

      id = R.id.thumbnail_report_image_view;
      AspectRatioImageView thumbnailReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailReportImageView == null) {
        break missingId;
      }

      return new ModelInstructionMapBinding((MaterialCardView) rootView, categoryCode,
          categoryContainer, dateTextView, imageProgressBar, instructionContainer, reportName,
          sectionTextView, startReportButton, thumbnailReportImageView);
    }
    // Example: if every view up to section_text_view is found but start_report_button is not, id
    // still holds R.id.start_report_button when the break lands here, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
