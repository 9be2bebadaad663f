/*
 * Narrows Glide's RequestOptions so that each chained option call hands back GlideRequestOptions
 * instead of the base type, and callers can keep chaining on this subclass without casting. Every
 * override forwards to the superclass and casts what it returns. The class declares no fields, so
 * all configured state lives in the superclass.
 */
package app.binding;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Declares no fields of its own, so a clone of it carries only what the superclass holds.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable
{
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // The cast relies on the superclass returning either this object or a clone of it.
        // Object.clone keeps the runtime class, so both are GlideRequestOptions. The same
        // reasoning covers the cast in every override below.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequestOptions clone() {
        // With the covariant return type, callers can copy options without a cast. super.clone()
        // keeps this class, so the copy is still a GlideRequestOptions.
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Returns this instance itself, locked.
     */
    @Override
    public GlideRequestOptions lock() {
        // Marks these options as locked.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float value) {
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideRequestOptions error(int value) {
        return (GlideRequestOptions) super.error(value);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // After autoClone, Glide applies later option changes to a clone rather than to this
        // object. Because of that, the casts in the other overrides still see this subclass.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions decode(Class<?> type) {
        return (GlideRequestOptions) super.decode(type);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        // Merges the other object's settings into these options. The argument may be any
        // BaseRequestOptions, but the result is this object (or its clone), never the argument.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        // The superclass applies it as a required transformation. Its result is cast like the
        // others.
        return (GlideRequestOptions) super.transform(transformation);
    }
}
