/*
 * Binds a program progress view: a card container, a rounded progress bar, and text views for the
 * title, progress value and report number. bind demands all five children under the given root,
 * checks them in field order, and builds the instance only when none is missing. The first absent
 * child ends bind with a NullPointerException carrying its resource name. The instance keeps final
 * references, so getRoot and every field stay the same for its lifetime.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

public final class ViewProgramProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView companyContainer;

  @NonNull
  public final TextView progressValueTextView;

  @NonNull
  public final TextView reportNumberTextView;

  @NonNull
  public final RoundCornerProgressBar reportProgressBar;

  @NonNull
  public final TextView title;

  private ViewProgramProgressBinding(@NonNull View rootView,
      @NonNull MaterialCardView companyContainer, @NonNull TextView progressValueTextView,
      @NonNull TextView reportNumberTextView, @NonNull RoundCornerProgressBar reportProgressBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.progressValueTextView = progressValueTextView;
    this.reportNumberTextView = reportNumberTextView;
    this.reportProgressBar = reportProgressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramProgressBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the code after the block knows which ID failed.
    int id;
    missingId: {
      id = R.id.companyContainer;
      MaterialCardView companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.progressValueTextView;
      TextView progressValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressValueTextView == null) {
        break missingId;
      }

      id = R.id.reportNumberTextView;
      TextView reportNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportNumberTextView == null) {
        break missingId;
      }

      id = R.id.reportProgressBar;
      // The cast to RoundCornerProgressBar happens at this assignment. A view of another type
      // under this ID throws ClassCastException instead of reaching the missing-view path.
      RoundCornerProgressBar reportProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reportProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewProgramProgressBinding(rootView, companyContainer, progressValueTextView,
          reportNumberTextView, reportProgressBar, title);
    }
    // Only reached via a break. If reportNumberTextView is absent, lookups stop there and the
    // message names it, leaving reportProgressBar and title unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
