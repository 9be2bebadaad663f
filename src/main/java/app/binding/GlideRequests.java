package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.d.a.i;
import d.d.a.n.h;
import d.d.a.n.m_2;

public class GlideRequests extends i {
    public GlideRequests(d.d.a.c glide, h lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every builder made here is a GlideRequestBuilder, which is what lets the casts in this class
     * and in the builder succeed.
     */
    @Override
    public d.d.a.h a(Class resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public d.d.a.h e() {
        return (GlideRequestBuilder) super.e();
    }

    public GlideRequestBuilder<d.d.a.m.k.g.c> asGif() {
        // Makes a builder for the gif resource class, then applies the shared i.n options to it.
        return (GlideRequestBuilder) a(d.d.a.m.k.g.c.class).a_5(i.n);
    }

    @Override
    public void a(d.d.a.q.e options) {
        // options of another type are wrapped into GlideOptions first
        if (options instanceof GlideOptions) {
            super.a(options);
        } else {
            // Because of the wrapping, the superclass only ever receives GlideOptions instances.
            super.a(new GlideOptions().a(options));
        }
    }

    @Override
    public GlideRequestBuilder<Bitmap> d() {
        return (GlideRequestBuilder) super.d();
    }

    public GlideRequestBuilder<Drawable> load(String model) {
        // The model goes through the builder's string a(), which stores it without calling the
        // superclass.
        return (GlideRequestBuilder) e().a(model);
    }
}
