/*
 * Binds a single-image layout whose FrameLayout root is also exposed as imageContainer, plus one
 * required AspectRatioImageView. bind casts the root, looks up the image, and either returns the
 * holder or throws naming the image's resource.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.view.AspectRatioImageView;

public final class ModelPreviewImageBinding implements ViewBinding {
    public final FrameLayout imageContainer;
    public final AspectRatioImageView imageReportImageView;
    private final FrameLayout rootView;

    private ModelPreviewImageBinding(FrameLayout rootView, FrameLayout imageContainer, AspectRatioImageView imageReportImageView) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.imageReportImageView = imageReportImageView;
    }

    public static ModelPreviewImageBinding bind(View rootView) {
        // The root is cast before the lookup, so a root of the wrong type throws
        // ClassCastException even when the image is present.
        FrameLayout imageContainer = (FrameLayout) rootView;
        AspectRatioImageView imageReportImageView = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, 2131362435);
        if (imageReportImageView != null) {
            return new ModelPreviewImageBinding(imageContainer, imageContainer, imageReportImageView);
        }
        // With only one child to check, id is set only on this failure path; it always names the
        // image view.
        int id = 2131362435;
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
