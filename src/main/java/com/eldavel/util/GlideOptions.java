/*
 * Narrows the return type of each chained RequestOptions setter to GlideOptions. A chain such as
 * new GlideOptions().centerCrop().override(100) therefore stays typed as GlideOptions to the end.
 * Every method calls the matching base method and casts what it returns, adding no state of its
 * own. The casts hold while the base methods return this object or a clone of it, since a clone
 * keeps its runtime class. GlideRequests wraps plain RequestOptions in this type, so the options
 * it stores are of this class.
 */
package com.eldavel.util;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.res.Resources;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        // Copies the settings explicitly set in options onto these options, so where both set a
        // value, the one from options wins.
        GlideOptions result = (GlideOptions) super.apply(options);
        return result;
    }

    @Override
    public GlideOptions autoClone() {
        // After autoClone, a change to locked options works on a copy instead of failing.
        GlideOptions result = (GlideOptions) super.autoClone();
        return result;
    }

    @Override
    public GlideOptions centerCrop() {
        GlideOptions result = (GlideOptions) super.centerCrop();
        return result;
    }

    @Override
    public GlideOptions decode(Class<?> resourceClass) {
        GlideOptions result = (GlideOptions) super.decode(resourceClass);
        return result;
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        GlideOptions result = (GlideOptions) super.diskCacheStrategy(strategy);
        return result;
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        GlideOptions result = (GlideOptions) super.downsample(strategy);
        return result;
    }

    @Override
    public GlideOptions format(DecodeFormat format) {
        GlideOptions result = (GlideOptions) super.format(format);
        return result;
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        GlideOptions result = (GlideOptions) super.optionalCenterCrop();
        return result;
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        GlideOptions result = (GlideOptions) super.skipMemoryCache(skip);
        return result;
    }

    @Override
    public GlideOptions optionalFitCenter() {
        GlideOptions result = (GlideOptions) super.optionalFitCenter();
        return result;
    }

    @Override
    public GlideOptions useAnimationPool(boolean flag) {
        GlideOptions result = (GlideOptions) super.useAnimationPool(flag);
        return result;
    }

    @Override
    public GlideOptions lock() {
        // In Glide, a later change to locked options fails unless autoClone was used.
        GlideOptions result = (GlideOptions) super.lock();
        return result;
    }

    @Override
    public GlideOptions transform(Transformation transformation) {
        GlideOptions result = (GlideOptions) super.transform(transformation);
        return result;
    }

    @Override
    public GlideOptions optionalCenterInside() {
        GlideOptions result = (GlideOptions) super.optionalCenterInside();
        return result;
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        GlideOptions result = (GlideOptions) super.placeholder(resourceId);
        return result;
    }

    @Override
    public GlideOptions priority(Priority priority) {
        GlideOptions result = (GlideOptions) super.priority(priority);
        return result;
    }

    /**
     * The type parameter Y ties the value to the option, so a value of the wrong type fails to
     * compile.
     */
    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        GlideOptions result = (GlideOptions) super.set(option, value);
        return result;
    }

    @Override
    public GlideOptions signature(Key key) {
        GlideOptions result = (GlideOptions) super.signature(key);
        return result;
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        // Glide accepts a multiplier between 0 and 1. For example, 0.5 loads at half the target
        // width and half the height.
        GlideOptions result = (GlideOptions) super.sizeMultiplier(sizeMultiplier);
        return result;
    }

    @Override
    public GlideOptions theme(Resources.Theme theme) {
        GlideOptions result = (GlideOptions) super.theme(theme);
        return result;
    }

    @Override
    public GlideOptions clone() {
        // Object.clone keeps the runtime class, so the copy can be cast back to GlideOptions.
        // Changes to the copy do not touch the original.
        GlideOptions result = (GlideOptions) super.clone();
        return result;
    }

    @Override
    public GlideOptions override(int width, int height) {
        GlideOptions result = (GlideOptions) super.override(width, height);
        return result;
    }

    @Override
    public GlideOptions override(int size) {
        // Same as override(size, size): for example, 100 gives a 100 by 100 target.
        GlideOptions result = (GlideOptions) super.override(size);
        return result;
    }
}
