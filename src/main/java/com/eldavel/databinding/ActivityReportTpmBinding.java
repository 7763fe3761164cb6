/*
 * Binds the activity_report_tpm layout, a ViewPager2 with a CircleIndicator3, a title, a guideline
 * and a button container holding three buttons, under a ConstraintLayout root. Every route to an
 * instance passes through bind: inflate creates the root and calls it, and bind can also be called
 * with a root that already exists. bind resolves all eight ids before calling the private
 * constructor, so every field is non-null. The indicator and the pager are separate fields, and
 * nothing in this class links them to each other.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityReportTpmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * A layout Guideline. It is still a View with an id, so it is looked up and required like the
   * others.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final MaterialButton seeGuidelineButton;

  @NonNull
  public final TextView title;

  /**
   * The field is named viewPage, after its id, which bind looks up.
   */
  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final MaterialButton viewPlanButton;

  private ActivityReportTpmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull MaterialButton continueButton,
      @NonNull Guideline guideline10, @NonNull CircleIndicator3 indicator,
      @NonNull MaterialButton seeGuidelineButton, @NonNull TextView title,
      @NonNull ViewPager2 viewPage, @NonNull MaterialButton viewPlanButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.continueButton = continueButton;
    this.guideline10 = guideline10;
    this.indicator = indicator;
    this.seeGuidelineButton = seeGuidelineButton;
    this.title = title;
    this.viewPage = viewPage;
    this.viewPlanButton = viewPlanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportTpmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportTpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root instead of parent, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_report_tpm, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportTpmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is alphabetical by id name, so for example buttonContainer is checked
      // before the views placed inside it.
      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // A missing guideline stops the lookups just like a missing button. Example: a layout
      // without guideline10 fails at the third check with that name in the message.
      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.seeGuidelineButton;
      MaterialButton seeGuidelineButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (seeGuidelineButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.viewPlanButton;
      MaterialButton viewPlanButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (viewPlanButton == null) {
        break missingId;
      }

      // The constructor runs only after all eight lookups succeed; the root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityReportTpmBinding((ConstraintLayout) rootView, buttonContainer,
          continueButton, guideline10, indicator, seeGuidelineButton, title, viewPage,
          viewPlanButton);
    }
    // Turns the int id into a readable name such as "com.eldavel:id/title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
