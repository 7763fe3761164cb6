/*
 * Gathers typed references to eleven required descendants of a MaterialCardView item, including
 * text views, a ProgressBar, a CircularProgressBar, two nested cards and an AspectRatioImageView.
 * bind walks them in a fixed order and casts the root partway through as instructionContainer. It
 * returns a holder only if every lookup succeeds; otherwise it throws at the first gap, naming
 * that view. The root card appears as both rootView and instructionContainer. getRoot returns it.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brkckr.circularprogressbar.CircularProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.view.AspectRatioImageView;

public final class ModelPeriodicMapBinding implements ViewBinding {
    public final TextView categoryCode;
    public final MaterialCardView categoryContainer;
    public final TextView dateTextView;
    public final ProgressBar imageProgressBar;
    public final MaterialCardView instructionContainer;
    /**
     * The program card uses this same id for a RoundCornerProgressBar; here the view under it must
     * be a CircularProgressBar, so the expected type depends on which layout is bound.
     */
    public final CircularProgressBar programProgressBar;
    public final MaterialCardView progressContainer;
    public final TextView progressValueTextView;
    /**
     * Holds the same object as instructionContainer, since bind passes the cast root for both.
     */
    private final MaterialCardView rootView;
    public final TextView reportName;
    public final TextView sectionTextView;
    public final TextView slkTextview;
    public final AspectRatioImageView thumbnailReportImageView;

    /**
     * The thirteen parameters must arrive in this order. Seven are TextViews or MaterialCardViews
     * sharing a type with a neighbour, so a reordering would compile and wire the wrong views.
     */
    private ModelPeriodicMapBinding(MaterialCardView rootView, TextView categoryCode, MaterialCardView categoryContainer, TextView dateTextView, ProgressBar imageProgressBar, MaterialCardView instructionContainer, CircularProgressBar programProgressBar, MaterialCardView progressContainer, TextView progressValueTextView, TextView reportName, TextView sectionTextView, TextView slkTextview, AspectRatioImageView thumbnailReportImageView) {
        this.rootView = rootView;
        this.categoryCode = categoryCode;
        this.categoryContainer = categoryContainer;
        this.dateTextView = dateTextView;
        this.imageProgressBar = imageProgressBar;
        this.instructionContainer = instructionContainer;
        this.programProgressBar = programProgressBar;
        this.progressContainer = progressContainer;
        this.progressValueTextView = progressValueTextView;
        this.reportName = reportName;
        this.sectionTextView = sectionTextView;
        this.slkTextview = slkTextview;
        this.thumbnailReportImageView = thumbnailReportImageView;
    }

    public static ModelPeriodicMapBinding bind(View rootView) {
        // id tracks the lookup in progress through all eleven nested checks, so the exception
        // names exactly the first missing view in this order.
        int id = 2131362030;
        TextView categoryCode = (TextView) ViewBindings.findChildViewById(rootView, 2131362030);
        if (categoryCode != null) {
            id = 2131362032;
            MaterialCardView categoryContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362032);
            if (categoryContainer != null) {
                id = 2131362164;
                TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362164);
                if (dateTextView != null) {
                    id = 2131362432;
                    // A plain ProgressBar is expected under this id, distinct from the
                    // CircularProgressBar bound further down.
                    ProgressBar imageProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362432);
                    if (imageProgressBar != null) {
                        // The root is cast after four children are found; a root that is not a
                        // MaterialCardView throws ClassCastException here, before the remaining
                        // seven lookups run.
                        MaterialCardView instructionContainer = (MaterialCardView) rootView;
                        id = 2131362792;
                        CircularProgressBar programProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, 2131362792);
                        if (programProgressBar != null) {
                            id = 2131362806;
                            // progressContainer is a nested card found by id, unlike
                            // instructionContainer, which is the root itself.
                            MaterialCardView progressContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362806);
                            if (progressContainer != null) {
                                id = 2131362808;
                                TextView progressValueTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362808);
                                if (progressValueTextView != null) {
                                    id = 2131362847;
                                    TextView reportName = (TextView) ViewBindings.findChildViewById(rootView, 2131362847);
                                    if (reportName != null) {
                                        id = 2131362947;
                                        TextView sectionTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362947);
                                        if (sectionTextView != null) {
                                            id = 2131362994;
                                            TextView slkTextview = (TextView) ViewBindings.findChildViewById(rootView, 2131362994);
                                            if (slkTextview != null) {
                                                id = 2131363116;
                                                // The last lookup: reaching the return below means
                                                // every required child exists and has the expected
                                                // type.
                                                AspectRatioImageView thumbnailReportImageView = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, 2131363116);
                                                if (thumbnailReportImageView != null) {
                                                    // instructionContainer is passed as both the first
                                                    // and the sixth argument, filling rootView and
                                                    // instructionContainer with the same card.
                                                    return new ModelPeriodicMapBinding(instructionContainer, categoryCode, categoryContainer, dateTextView, imageProgressBar, instructionContainer, programProgressBar, progressContainer, progressValueTextView, reportName, sectionTextView, slkTextview, thumbnailReportImageView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through the section text is present but the view stored as
        // slkTextview is not, id holds that view's id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root card given to bind, typed as MaterialCardView.
     */
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
