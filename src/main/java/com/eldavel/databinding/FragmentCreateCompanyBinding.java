/*
 * Wraps the create-company form layout in one object whose fields point straight at its views.
 * inflate inflates the layout without attaching it, adds it to the parent only if asked, then
 * passes it to bind. bind looks up eight child views by ID in a fixed order and either builds an
 * instance holding all of them or throws NullPointerException naming the first ID it could not
 * find. The constructor is private and called only after every lookup has succeeded, so each
 * instance holds non-null views that stay fixed for its lifetime.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateCompanyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed through getRoot, and bind requires
   * it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText branch;

  @NonNull
  public final TextInputLayout branchLayout;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputLayout companyNameLayout;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout workScopeLayout;

  @NonNull
  public final TextInputEditText workSkop;

  private FragmentCreateCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText branch, @NonNull TextInputLayout branchLayout,
      @NonNull TextInputEditText companyName, @NonNull TextInputLayout companyNameLayout,
      @NonNull MaterialButton registerButton, @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout workScopeLayout, @NonNull TextInputEditText workSkop) {
    this.rootView = rootView;
    this.branch = branch;
    this.branchLayout = branchLayout;
    this.companyName = companyName;
    this.companyNameLayout = companyNameLayout;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
    this.workScopeLayout = workScopeLayout;
    this.workSkop = workSkop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params during inflation. Attaching
    // is done by the explicit addView below, so root is always the inflated layout and not the
    // parent, which is what inflate(..., true) would return.
    View root = inflater.inflate(R.layout.fragment_create_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCompanyBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block on the first one that is missing.
    int id;
    // Each failed lookup breaks out of this label, past the return, with id still holding the ID
    // that failed. For example, if branch and branch_layout are found but company_name is absent,
    // id equals R.id.company_name when control reaches the error code.
    missingId: {
      id = R.id.branch;
      TextInputEditText branch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.branch_layout;
      TextInputLayout branchLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextInputEditText companyName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_layout;
      TextInputLayout companyNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.work_scope_layout;
      TextInputLayout workScopeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (workScopeLayout == null) {
        break missingId;
      }

      id = R.id.work_skop;
      TextInputEditText workSkop = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (workSkop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentCreateCompanyBinding((ConstraintLayout) rootView, branch, branchLayout,
          companyName, companyNameLayout, registerButton, scrollView, workScopeLayout, workSkop);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
