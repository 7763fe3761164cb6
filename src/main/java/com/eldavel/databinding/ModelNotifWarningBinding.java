/*
 * Holds typed references for a card made of a Chip, an AspectRatioImageView and a TextView, with
 * the MaterialCardView root also exposed as viewContainer. bind looks up the three children in
 * order and returns a holder once all exist; otherwise it throws, naming the first one missing.
 * getRoot returns that same root card.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.eldavel.view.AspectRatioImageView;

public final class ModelNotifWarningBinding implements ViewBinding {
    public final Chip categoryTextView;
    public final AspectRatioImageView imageReportImageView;
    private final MaterialCardView rootView;
    public final TextView routeTextView;
    public final MaterialCardView viewContainer;

    private ModelNotifWarningBinding(MaterialCardView rootView, Chip categoryTextView, AspectRatioImageView imageReportImageView, TextView routeTextView, MaterialCardView viewContainer) {
        this.rootView = rootView;
        this.categoryTextView = categoryTextView;
        this.imageReportImageView = imageReportImageView;
        this.routeTextView = routeTextView;
        this.viewContainer = viewContainer;
    }

    public static ModelNotifWarningBinding bind(View rootView) {
        int id = 2131362036;
        // The Chip is stored in a field named categoryTextView; the cast requires the view under
        // this id to be a Chip, otherwise ClassCastException is thrown.
        Chip categoryTextView = (Chip) ViewBindings.findChildViewById(rootView, 2131362036);
        if (categoryTextView != null) {
            id = 2131362435;
            AspectRatioImageView imageReportImageView = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, 2131362435);
            if (imageReportImageView != null) {
                id = 2131362889;
                TextView routeTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362889);
                if (routeTextView != null) {
                    // The root is cast only after the three lookups succeed, and the same object
                    // fills both rootView and viewContainer.
                    MaterialCardView viewContainer = (MaterialCardView) rootView;
                    return new ModelNotifWarningBinding(viewContainer, categoryTextView, imageReportImageView, routeTextView, viewContainer);
                }
            }
        }
        // id still holds the id of whichever lookup returned null, because it is updated before
        // each of the three searches.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
