/*
 * Holds typed, final references to the views of an instruction card whose root is a
 * MaterialCardView. The static bind method takes an already inflated root and looks up seven child
 * views by id in a fixed order. It passes them, with the root, to the private constructor. The
 * first lookup that comes back null ends binding with a NullPointerException that names that id.
 * getRoot returns the card for attaching to a parent.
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

public final class ModelInstructionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ProgressBar imageProgressBar;

  /**
   * Not found by id: bind stores the root card itself here, so this field and getRoot give back
   * the same view object.
   */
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
   * Private, so bind is the only way to build one; the constructor stores the references without
   * checking them and relies on bind having rejected nulls first.
   */
  private ModelInstructionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateTextView, @NonNull TextView distanceTextView,
      @NonNull ProgressBar imageProgressBar, @NonNull MaterialCardView instructionContainer,
      @NonNull TextView reportName, @NonNull TextView sectionTextView,
      @NonNull MaterialButton startReportButton,
      @NonNull AspectRatioImageView thumbnailReportImageView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.distanceTextView = distanceTextView;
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
   * Fails with NullPointerException when a required child is absent. It fails with
   * ClassCastException when the root is not a MaterialCardView or when a found view is not the
   * declared type.
   */
  @NonNull
  public static ModelInstructionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.distance_text_view;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.image_progress_bar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      // This cast runs after three lookups, so a missing date, distance or progress view is
      // reported before a wrong root type can surface.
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

      return new ModelInstructionBinding((MaterialCardView) rootView, dateTextView, distanceTextView,
          imageProgressBar, instructionContainer, reportName, sectionTextView, startReportButton,
          thumbnailReportImageView);
    }
    // Reached only through a break. Example: if date_text_view and distance_text_view are found
    // but image_progress_bar is not, id holds R.id.image_progress_bar, and getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
