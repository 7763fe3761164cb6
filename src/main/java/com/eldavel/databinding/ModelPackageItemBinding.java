/*
 * Collects references for a list item whose ConstraintLayout root doubles as packageContainer,
 * alongside three TextViews and an ImageView named nextButton. bind searches the children in order
 * and casts the root partway through. It then either returns a filled holder or throws, naming the
 * first absent child. getRoot returns the root.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelPackageItemBinding implements ViewBinding {
    public final TextView contractNumber;
    public final ConstraintLayout packageContainer;
    public final TextView packageNumber;
    public final ImageView nextButton;
    private final ConstraintLayout rootView;
    public final TextView routeNameView;

    /**
     * The parameter order differs from the field declarations; bind's arguments must match this
     * order. Because several parameters share a type, swapping them would compile and bind the
     * wrong views.
     */
    private ModelPackageItemBinding(ConstraintLayout rootView, TextView contractNumber, ImageView nextButton, ConstraintLayout packageContainer, TextView packageNumber, TextView routeNameView) {
        this.rootView = rootView;
        this.contractNumber = contractNumber;
        this.nextButton = nextButton;
        this.packageContainer = packageContainer;
        this.packageNumber = packageNumber;
        this.routeNameView = routeNameView;
    }

    public static ModelPackageItemBinding bind(View rootView) {
        int id = 2131362119;
        TextView contractNumber = (TextView) ViewBindings.findChildViewById(rootView, 2131362119);
        if (contractNumber != null) {
            id = 2131362678;
            ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362678);
            if (nextButton != null) {
                // The root becomes packageContainer with no lookup, so packageContainer and
                // rootView are the same object; a root that is not a ConstraintLayout throws
                // ClassCastException here.
                ConstraintLayout packageContainer = (ConstraintLayout) rootView;
                id = 2131362744;
                TextView packageNumber = (TextView) ViewBindings.findChildViewById(rootView, 2131362744);
                if (packageNumber != null) {
                    id = 2131362886;
                    TextView routeNameView = (TextView) ViewBindings.findChildViewById(rootView, 2131362886);
                    if (routeNameView != null) {
                        return new ModelPackageItemBinding(packageContainer, contractNumber, nextButton, packageContainer, packageNumber, routeNameView);
                    }
                }
            }
        }
        // Only the failure path reaches this point, with id set to the child whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
