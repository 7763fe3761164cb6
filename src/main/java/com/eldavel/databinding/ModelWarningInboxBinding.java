/*
 * Wraps an inbox row rooted at a ConstraintLayout. It gives typed access to four text views, a
 * divider, imageView8, a CircleImageView thumbnail, and the root itself as inboxContainer. bind
 * walks the child ids in one fixed order and returns as soon as all seven are found. A missing
 * child stops the walk, and the id reached so far is turned into a resource name and thrown in a
 * NullPointerException.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelWarningInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout inboxContainer;

  @NonNull
  public final CircleImageView inboxThumbnail;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final TextView statusTextView;

  private ModelWarningInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTextView, @NonNull TextView companyTextView, @NonNull View divider,
      @NonNull ImageView imageView8, @NonNull ConstraintLayout inboxContainer,
      @NonNull CircleImageView inboxThumbnail, @NonNull TextView routeTextView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.companyTextView = companyTextView;
    this.divider = divider;
    this.imageView8 = imageView8;
    this.inboxContainer = inboxContainer;
    this.inboxThumbnail = inboxThumbnail;
    this.routeTextView = routeTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelWarningInboxBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the code after it can read the id of the lookup that
    // broke out.
    int id;
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.companyTextView;
      TextView companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // imageView8 is required like the others: if it is missing, bind fails even though
      // categoryTextView, companyTextView and divider were found.
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since the lookup helper only looks among the
      // root's children.
      ConstraintLayout inboxContainer = (ConstraintLayout) rootView;

      // The generic lookup is assigned to a CircleImageView variable. A view with this id of
      // another type therefore fails with ClassCastException rather than the missing-id error.
      id = R.id.inboxThumbnail;
      CircleImageView inboxThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (inboxThumbnail == null) {
        break missingId;
      }

      id = R.id.routeTextView;
      TextView routeTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new ModelWarningInboxBinding((ConstraintLayout) rootView, categoryTextView,
          companyTextView, divider, imageView8, inboxContainer, inboxThumbnail, routeTextView,
          statusTextView);
    }
    // For example, if only statusTextView is missing, every earlier lookup succeeds, id ends as
    // R.id.statusTextView, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
