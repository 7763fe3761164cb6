/*
 * Wraps an inflated expert-detail dialog layout, holding typed references to its ConstraintLayout
 * root and thirteen child views so callers reach them without repeated findViewById calls. inflate
 * builds the view tree from dialog_expert_detail, adds it to a parent if asked, and hands the root
 * to bind. bind looks up each required child by id and passes them all to the private constructor.
 * Every field is final and set once, so an instance always refers to a single view tree. A layout
 * missing any listed id fails in bind rather than producing a partly filled binding.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;
import com.eldavel.view.HeaderBodyItemView;

public final class DialogExpertDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the public child fields; it is the same
   * object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Six fields use the custom HeaderBodyItemView: company, email, login, name, phone and role.
   * This binding only holds them and sets no content on them.
   */
  @NonNull
  public final HeaderBodyItemView companyItem;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final HeaderBodyItemView emailItem;

  @NonNull
  public final HeaderBodyItemView loginItem;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final HeaderBodyItemView nameItem;

  @NonNull
  public final HeaderBodyItemView phoneItem;

  @NonNull
  public final HeaderBodyItemView roleItem;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogExpertDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialButton cancelButton,
      @NonNull ImageView closeButton, @NonNull HeaderBodyItemView companyItem,
      @NonNull MaterialButton editButton, @NonNull HeaderBodyItemView emailItem,
      @NonNull HeaderBodyItemView loginItem, @NonNull View middleDivider,
      @NonNull HeaderBodyItemView nameItem, @NonNull HeaderBodyItemView phoneItem,
      @NonNull HeaderBodyItemView roleItem, @NonNull TextView titleTextView,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.companyItem = companyItem;
    this.editButton = editButton;
    this.emailItem = emailItem;
    this.loginItem = loginItem;
    this.middleDivider = middleDivider;
    this.nameItem = nameItem;
    this.phoneItem = phoneItem;
    this.roleItem = roleItem;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout parameters here; the
    // addView below does any attaching. With attachToParent true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_expert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after any attaching, so a missing id throws while the inflated view is
    // already in parent.
    return bind(root);
  }

  /**
   * The first id not found among the root's descendants raises a NullPointerException naming it.
   * For example: "Missing required view with ID: com.eldavel:id/nameItem".
   */
  @NonNull
  public static DialogExpertDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the labeled block is
    // left with id still set to that view's id, which the code after the block turns into the
    // message.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
    // and returns null when none has the id. Each break skips the return, so control reaches the
    // throw only after a failed lookup.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.companyItem;
      HeaderBodyItemView companyItem = ViewBindings.findChildViewById(rootView, id);
      if (companyItem == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.emailItem;
      HeaderBodyItemView emailItem = ViewBindings.findChildViewById(rootView, id);
      if (emailItem == null) {
        break missingId;
      }

      id = R.id.loginItem;
      HeaderBodyItemView loginItem = ViewBindings.findChildViewById(rootView, id);
      if (loginItem == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.nameItem;
      HeaderBodyItemView nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.phoneItem;
      HeaderBodyItemView phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.roleItem;
      HeaderBodyItemView roleItem = ViewBindings.findChildViewById(rootView, id);
      if (roleItem == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; a root of any other type throws ClassCastException here.
      return new DialogExpertDetailBinding((ConstraintLayout) rootView, bottomDivider, cancelButton,
          closeButton, companyItem, editButton, emailItem, loginItem, middleDivider, nameItem,
          phoneItem, roleItem, titleTextView, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
