/*
 * Inflates or binds the activity_package_form layout and gathers ten of its views into final
 * fields beside a LinearLayoutCompat root. inflate() always ends in bind(). bind() resolves each
 * ID in turn and stops at the first one that is absent, throwing with that ID's resource name. The
 * instance is built only when every lookup has succeeded, so none of its fields is ever null.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_package_form that the screen reads. bind() requires every one.
 */
public final class ActivityPackageFormBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Its type matches the cast that bind() applies to the view it receives.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText branchEditText;

  /**
   * Despite its name, this holds a TextInputEditText. The matching TextInputLayout sits in
   * contractNumberLayout, and packageNumber follows the same pattern.
   */
  @NonNull
  public final TextInputEditText contractNumber;

  @NonNull
  public final TextInputLayout contractNumberLayout;

  @NonNull
  public final TextInputEditText packageNumber;

  @NonNull
  public final TextInputLayout packageNumberLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputLayout scopLayout;

  @NonNull
  public final TextInputEditText scopeEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar vehicleProgressBar;

  /**
   * Private, and reached only from bind() once all ten views are found.
   */
  private ActivityPackageFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText branchEditText, @NonNull TextInputEditText contractNumber,
      @NonNull TextInputLayout contractNumberLayout, @NonNull TextInputEditText packageNumber,
      @NonNull TextInputLayout packageNumberLayout, @NonNull MaterialButton saveButton,
      @NonNull TextInputLayout scopLayout, @NonNull TextInputEditText scopeEditText,
      @NonNull Toolbar toolbar, @NonNull ProgressBar vehicleProgressBar) {
    this.rootView = rootView;
    this.branchEditText = branchEditText;
    this.contractNumber = contractNumber;
    this.contractNumberLayout = contractNumberLayout;
    this.packageNumber = packageNumber;
    this.packageNumberLayout = packageNumberLayout;
    this.saveButton = saveButton;
    this.scopLayout = scopLayout;
    this.scopeEditText = scopeEditText;
    this.toolbar = toolbar;
    this.vehicleProgressBar = vehicleProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller adds the root itself, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than passed to the inflater, which keeps the return
    // value the inflated root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_package_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageFormBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that the code after the block knows which one failed.
    int id;
    // Lookups follow the order of the fields. With both packageNumber and toolbar absent, only
    // packageNumber is reported, because the first break ends the search.
    missingId: {
      id = R.id.branchEditText;
      // The lookup's result is cast to the declared type, so a view with this ID but of a
      // different class throws ClassCastException here.
      TextInputEditText branchEditText = ViewBindings.findChildViewById(rootView, id);
      if (branchEditText == null) {
        break missingId;
      }

      id = R.id.contractNumber;
      TextInputEditText contractNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.contractNumberLayout;
      TextInputLayout contractNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractNumberLayout == null) {
        break missingId;
      }

      id = R.id.packageNumber;
      TextInputEditText packageNumber = ViewBindings.findChildViewById(rootView, id);
      if (packageNumber == null) {
        break missingId;
      }

      id = R.id.packageNumberLayout;
      TextInputLayout packageNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageNumberLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scopLayout;
      TextInputLayout scopLayout = ViewBindings.findChildViewById(rootView, id);
      if (scopLayout == null) {
        break missingId;
      }

      id = R.id.scopeEditText;
      TextInputEditText scopeEditText = ViewBindings.findChildViewById(rootView, id);
      if (scopeEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicleProgressBar;
      ProgressBar vehicleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only at this point. A root of another class passes
      // every lookup and then fails with ClassCastException.
      return new ActivityPackageFormBinding((LinearLayoutCompat) rootView, branchEditText,
          contractNumber, contractNumberLayout, packageNumber, packageNumberLayout, saveButton,
          scopLayout, scopeEditText, toolbar, vehicleProgressBar);
    }
    // The reported name has the form package:id/entry. A missing vehicleProgressBar, for instance,
    // ends the message with :id/vehicleProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
