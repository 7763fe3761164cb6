/*
 * Gathers typed references to eight required descendant views of a ConstraintLayout root. bind
 * resolves them one after another by resource id and returns a holder only when every one exists;
 * otherwise it throws, naming the first one absent. Unlike the card-rooted holders, the root is
 * not one of the looked-up views here: notifContainer and viewContainer are separate descendants
 * found by id. The root is cast only when the holder is built, and getRoot hands it back
 * unchanged.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ModelNotifProgramBinding implements ViewBinding {
    public final MaterialButton buttonViewArahan;
    public final TextView dateTextView;
    private final ConstraintLayout rootView;
    public final TextView newInstructionView;
    public final MaterialCardView notifContainer;
    public final RoundCornerProgressBar programProgressBar;
    public final TextView progressValueTextView;
    public final TextView subTitle;
    public final ConstraintLayout viewContainer;

    /**
     * The constructor parameters follow the order bind passes its arguments in. Several of them
     * share a type (five TextViews, two ConstraintLayouts), so a reordering on one side only would
     * compile and silently swap views.
     */
    private ModelNotifProgramBinding(ConstraintLayout rootView, MaterialButton buttonViewArahan, TextView dateTextView, TextView newInstructionView, MaterialCardView notifContainer, RoundCornerProgressBar programProgressBar, TextView progressValueTextView, TextView subTitle, ConstraintLayout viewContainer) {
        this.rootView = rootView;
        this.buttonViewArahan = buttonViewArahan;
        this.dateTextView = dateTextView;
        this.newInstructionView = newInstructionView;
        this.notifContainer = notifContainer;
        this.programProgressBar = programProgressBar;
        this.progressValueTextView = progressValueTextView;
        this.subTitle = subTitle;
        this.viewContainer = viewContainer;
    }

    public static ModelNotifProgramBinding bind(View rootView) {
        // Each lookup is nested inside the success of the previous one, so at most one missing
        // view is ever reported: the earliest in this sequence.
        int id = 2131362010;
        MaterialButton buttonViewArahan = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362010);
        if (buttonViewArahan != null) {
            id = 2131362164;
            TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362164);
            if (dateTextView != null) {
                id = 2131362671;
                TextView newInstructionView = (TextView) ViewBindings.findChildViewById(rootView, 2131362671);
                if (newInstructionView != null) {
                    id = 2131362696;
                    MaterialCardView notifContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362696);
                    if (notifContainer != null) {
                        id = 2131362792;
                        // The cast assumes the view under this id is the library's
                        // RoundCornerProgressBar; a different widget with the same id fails with
                        // ClassCastException rather than reaching the null check.
                        RoundCornerProgressBar programProgressBar = (RoundCornerProgressBar) ViewBindings.findChildViewById(rootView, 2131362792);
                        if (programProgressBar != null) {
                            id = 2131362808;
                            TextView progressValueTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362808);
                            if (progressValueTextView != null) {
                                id = 2131363049;
                                TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363049);
                                if (subTitle != null) {
                                    id = 2131363239;
                                    ConstraintLayout viewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363239);
                                    if (viewContainer != null) {
                                        // The root is cast only after all eight children were
                                        // found, so a missing child is reported before a root of
                                        // the wrong type would be.
                                        return new ModelNotifProgramBinding((ConstraintLayout) rootView, buttonViewArahan, dateTextView, newInstructionView, notifContainer, programProgressBar, progressValueTextView, subTitle, viewContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the failure path reaches here. For example, if every view up to the subtitle is
        // found and the subtitle is not, id holds the subtitle's id and the message carries its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root given to bind, narrowed from the View type that the ViewBinding contract
     * declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
