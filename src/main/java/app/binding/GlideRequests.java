package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every builder made here is a GlideRequestBuilder, which is what lets the casts in this class
     * and in the builder succeed.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        // The superclass makes a builder for the gif resource class, then applies its shared
        // gif decode options to it.
        return (GlideRequestBuilder) super.asGif();
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // options of another type are wrapped into GlideRequestOptions first
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Because of the wrapping, the superclass only ever receives GlideRequestOptions instances.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String model) {
        // The model goes through the builder's string load().
        return (GlideRequestBuilder) asDrawable().load(model);
    }
}
