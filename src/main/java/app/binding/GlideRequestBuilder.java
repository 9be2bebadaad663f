package app.binding;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d.d.a.h;
import d.d.a.i;
import d.d.a.m.g;
import d.d.a.m.i.k;
import d.d.a.q.a;

/**
 * Every override here only narrows the result to this class so chained calls keep the builder
 * type. The casts hold because GlideRequests creates its builders as this class.
 */
public class GlideRequestBuilder<TranscodeType> extends h implements Cloneable {
    public GlideRequestBuilder(d.d.a.c glide, i requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public a e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public a f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public a g() {
        return (GlideRequestBuilder) super.g();
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        // The downsample strategy and the new transformation are applied together in one call;
        // changing one without the other changes how images are scaled.
        return (GlideRequestBuilder) b(DownsampleStrategy.c_3, new d.d.a.m.k.c.i());
    }

    @Override
    public a a(float value) {
        return (GlideRequestBuilder) super.a(value);
    }

    @Override
    public a b(boolean flag) {
        return (GlideRequestBuilder) super.b(flag);
    }

    @Override
    public a a(k strategy) {
        return (GlideRequestBuilder) super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(int value) {
        return (GlideRequestBuilder) super.b(value);
    }

    @Override
    public a a(Priority priority) {
        return (GlideRequestBuilder) super.a(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int value) {
        return (GlideRequestBuilder) super.a(value);
    }

    @Override
    public a a(boolean flag) {
        return (GlideRequestBuilder) super.a(flag);
    }

    @Override
    public a a(int width, int height) {
        return (GlideRequestBuilder) super.a(width, height);
    }

    @Override
    public a a(d.d.a.m.b key) {
        return (GlideRequestBuilder) super.a(key);
    }

    @Override
    public a a(d.d.a.m.c option, Object value) {
        return (GlideRequestBuilder) super.a(option, value);
    }

    @Override
    public a a(Class resourceClass) {
        return (GlideRequestBuilder) super.a(resourceClass);
    }

    @Override
    public a a(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.a(strategy);
    }

    /**
     * Unlike the other overrides, this one does not call the superclass; it writes the fields
     * itself and returns this.
     */
    @Override
    public h a(String model) {
        // stores the model directly and marks it as set
        H = model;
        N = true;
        return this;
    }

    @Override
    public h a_5(a options) {
        return (GlideRequestBuilder) super.a_5(options);
    }

    @Override
    public a a(a options) {
        // This override, a_5 and apply all route to super.a_5, so the three entry points apply
        // options the same way.
        return (GlideRequestBuilder) super.a_5(options);
    }

    public GlideRequestBuilder<TranscodeType> apply(a<?> options) {
        return (GlideRequestBuilder) super.a_5(options);
    }

    @Override
    public h a(d.d.a.q.d_2 requestListener) {
        super.a(requestListener);
        return this;
    }

    /**
     * Typed form of the untyped a(d_2) above; both register through the same super call and return
     * this.
     */
    public GlideRequestBuilder<TranscodeType> listener(d.d.a.q.d_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return (GlideRequestBuilder) this;
    }

    @Override
    public h a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public h a(Integer resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }

    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }

    @Override
    public a a(g transformation) {
        // Always passes true as the second argument; this overload gives callers no way to pass
        // false.
        return (GlideRequestBuilder) a(transformation, true);
    }
}
