/*
 * Gives typed access to the claim screen's views so callers reach them without repeated id
 * lookups. A caller obtains an instance from an inflate overload, which builds the layout and
 * passes its root to bind, or calls bind on a view tree that already exists. bind resolves nine
 * child ids in a fixed order and hands the results to the private constructor, so the public
 * fields are set once and never change. If an id is absent, no binding is created and the error
 * names the first missing id in that order.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_company_claim that the screen reads. bind() requires every one.
 */
public final class ActivityCompanyClaimBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind casts the passed view to LinearLayoutCompat, so a
   * layout with another root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView buttonContainer;

  @NonNull
  public final ProgressBar claimProgressBar;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextInputEditText priceEditText;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final ImageView receiveImageView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ChipGroup scopeChipGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   */
  private ActivityCompanyClaimBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView buttonContainer, @NonNull ProgressBar claimProgressBar,
      @NonNull ImageView editImage, @NonNull TextInputEditText priceEditText,
      @NonNull TextInputLayout priceLayout, @NonNull ImageView receiveImageView,
      @NonNull MaterialButton saveButton, @NonNull ChipGroup scopeChipGroup,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.claimProgressBar = claimProgressBar;
    this.editImage = editImage;
    this.priceEditText = priceEditText;
    this.priceLayout = priceLayout;
    this.receiveImageView = receiveImageView;
    this.saveButton = saveButton;
    this.scopeChipGroup = scopeChipGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityCompanyClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to parent
    // without adding the view, leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.activity_company_claim, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyClaimBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, and leaving it that way is the only route
    // to the throw below. Example: if buttonContainer and claimProgressBar are found but editImage
    // is not, id equals R.id.editImage at the break and the six later ids are never checked.
    missingId: {
      id = R.id.buttonContainer;
      MaterialCardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.claimProgressBar;
      ProgressBar claimProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (claimProgressBar == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.priceEditText;
      TextInputEditText priceEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.receiveImageView;
      ImageView receiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (receiveImageView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scopeChipGroup;
      ChipGroup scopeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (scopeChipGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCompanyClaimBinding((LinearLayoutCompat) rootView, buttonContainer,
          claimProgressBar, editImage, priceEditText, priceLayout, receiveImageView, saveButton,
          scopeChipGroup, toolbar);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
