/*
 * Request manager that hands out GlideRequest builders and keeps its default options as
 * GlideOptions, so typed chains start here. as() is the single place in this class where a builder
 * is constructed. asBitmap, asDrawable, asFile and load(Uri) call the base methods and cast their
 * results, which works while those base methods build through as().
 */
package com.eldavel.util;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // A plain RequestOptions is copied into a new GlideOptions through apply. For example, a
        // RequestOptions with override(64) is stored as a GlideOptions carrying the same override,
        // so the stored options are always GlideOptions.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }

    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager's own Glide and context, so the builder shares them with the
        // manager.
        GlideRequest<ResourceType> result = new GlideRequest<>(this.glide, this, resourceClass, this.context);
        return result;
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        GlideRequest<Bitmap> result = (GlideRequest) super.asBitmap();
        return result;
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        GlideRequest<Drawable> result = (GlideRequest) super.asDrawable();
        return result;
    }

    /**
     * The cast holds only while super.asFile() returns a builder made by as().
     */
    public GlideRequest<File> asFile() {
        GlideRequest<File> result = (GlideRequest) super.asFile();
        return result;
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        GlideRequest<Drawable> result = (GlideRequest) super.load(uri);
        return result;
    }
}
