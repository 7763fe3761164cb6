/*
 * Binds a MaterialCardView item holding two ProgramListItemView rows and a delete MaterialButton,
 * with the root also stored as routeContainer. bind finds the children in order and casts the root
 * after the button. It then either builds the holder or throws for the first missing child.
 * getRoot returns the root card.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.view.ProgramListItemView;

public final class ModelProgramQuantityBinding implements ViewBinding {
    public final ProgramListItemView countQuantity;
    public final MaterialButton deleteButton;
    private final MaterialCardView rootView;
    public final MaterialCardView routeContainer;
    public final ProgramListItemView typeQuantityView;

    private ModelProgramQuantityBinding(MaterialCardView rootView, ProgramListItemView countQuantity, MaterialButton deleteButton, MaterialCardView routeContainer, ProgramListItemView typeQuantityView) {
        this.rootView = rootView;
        this.countQuantity = countQuantity;
        this.deleteButton = deleteButton;
        this.routeContainer = routeContainer;
        this.typeQuantityView = typeQuantityView;
    }

    public static ModelProgramQuantityBinding bind(View rootView) {
        int id = 2131362128;
        // Both this view and typeQuantityView must be ProgramListItemView instances; a different
        // widget under either id throws ClassCastException.
        ProgramListItemView countQuantity = (ProgramListItemView) ViewBindings.findChildViewById(rootView, 2131362128);
        if (countQuantity != null) {
            id = 2131362190;
            MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362190);
            if (deleteButton != null) {
                // Casting here means a root of the wrong type is reported before typeQuantityView
                // is looked up, and the cast root fills both rootView and routeContainer.
                MaterialCardView routeContainer = (MaterialCardView) rootView;
                id = 2131363199;
                ProgramListItemView typeQuantityView = (ProgramListItemView) ViewBindings.findChildViewById(rootView, 2131363199);
                if (typeQuantityView != null) {
                    return new ModelProgramQuantityBinding(routeContainer, countQuantity, deleteButton, routeContainer, typeQuantityView);
                }
            }
        }
        // id names the child whose lookup returned null, e.g. the delete button's id when the
        // count row exists but the button does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
