/*
 * Binds a card item holding a MaterialLetterIcon and three TextViews, with the MaterialCardView
 * root also stored as notificationContainer. bind checks each child in turn and casts the root
 * right after the icon is found. It builds the holder when every child is present; otherwise it
 * throws, naming the first missing one. getRoot returns the root card.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.card.MaterialCardView;

public final class ModelPeriodicChangeHistoryBinding implements ViewBinding {
    public final MaterialLetterIcon avatarIv;
    public final MaterialCardView notificationContainer;
    private final MaterialCardView rootView;
    public final TextView subtitleTextView;
    public final TextView timeTextView;
    public final TextView titleTextView;

    private ModelPeriodicChangeHistoryBinding(MaterialCardView rootView, MaterialLetterIcon avatarIv, MaterialCardView notificationContainer, TextView subtitleTextView, TextView timeTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.notificationContainer = notificationContainer;
        this.subtitleTextView = subtitleTextView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }

    public static ModelPeriodicChangeHistoryBinding bind(View rootView) {
        int id = 2131361951;
        // The cast assumes the view is the library's MaterialLetterIcon; another widget type under
        // this id throws ClassCastException instead of a missing-view error.
        MaterialLetterIcon avatarIv = (MaterialLetterIcon) ViewBindings.findChildViewById(rootView, 2131361951);
        if (avatarIv != null) {
            // The root is cast after only the icon check, so a wrong root type is reported ahead
            // of any missing text view.
            MaterialCardView notificationContainer = (MaterialCardView) rootView;
            id = 2131363054;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363054);
            if (subtitleTextView != null) {
                id = 2131363120;
                TextView timeTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363120);
                if (timeTextView != null) {
                    // This is the same title id used by the instruction and notification cards.
                    // Lookups are scoped to the given root, so the shared id cannot pick up a view
                    // from another item.
                    id = 2131363142;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363142);
                    if (titleTextView != null) {
                        return new ModelPeriodicChangeHistoryBinding(notificationContainer, avatarIv, notificationContainer, subtitleTextView, timeTextView, titleTextView);
                    }
                }
            }
        }
        // id names the lookup that failed; e.g. with the icon and subtitle present but the time
        // view absent, the message names the time view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
