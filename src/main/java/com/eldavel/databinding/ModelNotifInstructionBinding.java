/*
 * Collects typed references to the views of a card whose root is a MaterialCardView. bind looks up
 * four required children by resource id in a fixed order and stops at the first one that is
 * absent. It then either builds the holder through the private constructor or throws, naming the
 * missing view. The root card fills both the private rootView returned by getRoot and the public
 * notifContainer, so the two fields refer to one object. Instances come only from bind, because
 * the constructor is private.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ModelNotifInstructionBinding implements ViewBinding {
    public final TextView counterTextView;
    private final MaterialCardView rootView;
    public final MaterialCardView notifContainer;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final MaterialButton viewButton;

    private ModelNotifInstructionBinding(MaterialCardView rootView, TextView counterTextView, MaterialCardView notifContainer, TextView subtitleTextView, TextView titleTextView, MaterialButton viewButton) {
        this.rootView = rootView;
        this.counterTextView = counterTextView;
        this.notifContainer = notifContainer;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.viewButton = viewButton;
    }

    public static ModelNotifInstructionBinding bind(View rootView) {
        // id is reassigned just before each lookup, so it always holds the id being searched. If
        // the counter is found but the subtitle is not, id is left at the subtitle's id and the
        // exception below names the subtitle.
        int id = 2131362130;
        TextView counterTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362130);
        if (counterTextView != null) {
            // The root serves as the container without any lookup; a root that is not a
            // MaterialCardView throws ClassCastException here, before the remaining children are
            // checked.
            MaterialCardView notifContainer = (MaterialCardView) rootView;
            id = 2131363054;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363054);
            if (subtitleTextView != null) {
                id = 2131363142;
                TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363142);
                if (titleTextView != null) {
                    id = 2131363238;
                    MaterialButton viewButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363238);
                    if (viewButton != null) {
                        return new ModelNotifInstructionBinding(notifContainer, counterTextView, notifContainer, subtitleTextView, titleTextView, viewButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into a
        // readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
