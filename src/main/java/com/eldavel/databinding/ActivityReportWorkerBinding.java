/*
 * Inflates or wraps the worker report screen's layout and keeps typed references to its root and
 * nine child views. Both inflate overloads end in bind, the only place where children are looked
 * up, cast and checked, so a binding exists only when every child was found. The private
 * constructor sets each final field once, which ties the binding to the one view tree it came
 * from.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

public final class ActivityReportWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final TextView numberWorkerView;

  @NonNull
  public final Chip retakeChip;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView takePicture;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AspectRatioImageView workerImageView;

  private ActivityReportWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat buttonContainer,
      @NonNull TextView numberWorkerView, @NonNull Chip retakeChip,
      @NonNull MaterialButton saveButton, @NonNull ImageView takePicture,
      @NonNull TextView textView11, @NonNull Toolbar toolbar,
      @NonNull AspectRatioImageView workerImageView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonContainer = buttonContainer;
    this.numberWorkerView = numberWorkerView;
    this.retakeChip = retakeChip;
    this.saveButton = saveButton;
    this.takePicture = takePicture;
    this.textView11 = textView11;
    this.toolbar = toolbar;
    this.workerImageView = workerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of parent, and
    // that root is what bind needs. Parent is still passed so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_report_worker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The root is added before bind
      // runs, so a missing child throws after the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportWorkerBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first miss. If appBar is found but
    // buttonContainer is not, id is left at R.id.buttonContainer, the break skips the remaining
    // seven searches, and the error names buttonContainer.
    missingId: {
      id = R.id.appBar;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.numberWorkerView;
      TextView numberWorkerView = ViewBindings.findChildViewById(rootView, id);
      if (numberWorkerView == null) {
        break missingId;
      }

      id = R.id.retakeChip;
      Chip retakeChip = ViewBindings.findChildViewById(rootView, id);
      if (retakeChip == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.takePicture;
      ImageView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workerImageView;
      AspectRatioImageView workerImageView = ViewBindings.findChildViewById(rootView, id);
      if (workerImageView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a rootView that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityReportWorkerBinding((ConstraintLayout) rootView, appBar, buttonContainer,
          numberWorkerView, retakeChip, saveButton, takePicture, textView11, toolbar,
          workerImageView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
