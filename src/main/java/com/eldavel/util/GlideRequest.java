/*
 * Request builder whose chained setters return GlideRequest instead of the plain RequestBuilder.
 * This keeps TranscodeType through a chain such as
 * GlideApp.with(context).asBitmap().load(uri).optionalCenterCrop(). Each method forwards to the
 * same RequestBuilder method and casts the result with a raw cast. The cast holds while the base
 * returns this builder or a clone of it. Instances come from GlideRequests.as, which passes in the
 * manager's Glide, the manager itself and its context. The class keeps no fields of its own, so
 * all request state lives in RequestBuilder.
 */
package com.eldavel.util;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can build one. GlideRequests.as calls it for
     * every typed builder it hands out.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Appends requestListener to the listeners already set. By contrast, listener below
        // replaces them all, and a null passed there clears them.
        GlideRequest<TranscodeType> result = (GlideRequest) super.addListener(requestListener);

        return result;
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.listener(requestListener);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets how the loaded resource is shown when it arrives. The wildcard lets transition
        // options made for a supertype of TranscodeType be used here.
        GlideRequest<TranscodeType> result = (GlideRequest) super.transition(transitionOptions);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.decode(resourceClass);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.sizeMultiplier(sizeMultiplier);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.useAnimationPool(flag);
        return result;
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        // Y links the option to its value type, so a mismatched pair is rejected at compile time.
        GlideRequest<TranscodeType> result = (GlideRequest) super.set(option, value);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the target size in pixels instead of using the view's size. For example,
        // override(200, 100) loads at 200 wide by 100 high.
        GlideRequest<TranscodeType> result = (GlideRequest) super.override(width, height);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.diskCacheStrategy(strategy);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.downsample(strategy);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.signature(key);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.skipMemoryCache(skip);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.theme(theme);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.placeholder(resourceId);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.priority(priority);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        GlideRequest<TranscodeType> result = (GlideRequest) super.optionalCenterCrop();
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        GlideRequest<TranscodeType> result = (GlideRequest) super.optionalFitCenter();
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        GlideRequest<TranscodeType> result = (GlideRequest) super.optionalCenterInside();
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation transformation) {
        // Takes the raw Transformation type, so any transformation is accepted without a
        // compile-time check against the resource type.
        GlideRequest<TranscodeType> result = (GlideRequest) super.transform(transformation);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> lock() {
        // Once locked, a later change to this builder fails in Glide unless autoClone was applied
        // first.
        GlideRequest<TranscodeType> result = (GlideRequest) super.lock();
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Merges the settings explicitly set in options into this builder's own, and the values in
        // options take over.
        GlideRequest<TranscodeType> result = (GlideRequest) super.apply(options);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        // Accepts any model type. Which types actually load depends on the model loaders
        // registered with Glide.
        GlideRequest<TranscodeType> result = (GlideRequest) super.load(model);
        return result;
    }

    public GlideRequest<TranscodeType> load(String string) {
        // With these overloads, a String or Uri argument resolves to a method returning
        // GlideRequest rather than RequestBuilder.
        GlideRequest<TranscodeType> result = (GlideRequest) super.load(string);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        GlideRequest<TranscodeType> result = (GlideRequest) super.load(uri);
        return result;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy casts back. Changes made on the copy
        // leave this builder untouched.
        GlideRequest<TranscodeType> result = (GlideRequest) super.clone();
        return result;
    }

}
