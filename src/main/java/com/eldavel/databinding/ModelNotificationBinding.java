/*
 * Binds a card item made of a divider, message and title text views and an ImageView, keeping the
 * MaterialCardView root as notificationContainer too. bind finds the four children in a fixed
 * order, casting the root partway through. It then either builds the holder or throws for the
 * first child that is missing. getRoot returns the root card.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ModelNotificationBinding implements ViewBinding {
    public final View divider;
    public final TextView messageTextView;
    public final MaterialCardView notificationContainer;
    private final MaterialCardView rootView;
    public final ImageView readStatusImageView;
    public final TextView titleTextView;

    private ModelNotificationBinding(MaterialCardView rootView, View divider, TextView messageTextView, MaterialCardView notificationContainer, ImageView readStatusImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.divider = divider;
        this.messageTextView = messageTextView;
        this.notificationContainer = notificationContainer;
        this.readStatusImageView = readStatusImageView;
        this.titleTextView = titleTextView;
    }

    public static ModelNotificationBinding bind(View rootView) {
        int id = 2131362235;
        // The divider is kept as a plain View, so any widget under this id is accepted without a
        // cast; only its absence fails.
        View divider = ViewBindings.findChildViewById(rootView, 2131362235);
        if (divider != null) {
            id = 2131362610;
            TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362610);
            if (messageTextView != null) {
                // The root cast sits between lookups: a root of the wrong type throws
                // ClassCastException here, after the divider and message checks but before the
                // read-status image and title are checked.
                MaterialCardView notificationContainer = (MaterialCardView) rootView;
                id = 2131362831;
                ImageView readStatusImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362831);
                if (readStatusImageView != null) {
                    id = 2131363142;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363142);
                    if (titleTextView != null) {
                        // notificationContainer is passed twice, once as the root and once as the
                        // public container field.
                        return new ModelNotificationBinding(notificationContainer, divider, messageTextView, notificationContainer, readStatusImageView, titleTextView);
                    }
                }
            }
        }
        // Builds the exception message from the id left by the last lookup attempted, for example
        // the title's id when only the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
