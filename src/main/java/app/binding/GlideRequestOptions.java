package app.binding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d.d.a.m.g;
import d.d.a.m.i.k;
import d.d.a.q.a;

/**
 * Each override calls the superclass and casts the result back to GlideRequestOptions, so chained
 * calls keep this type. If the superclass ever returned another type, the cast would throw
 * ClassCastException at that call.
 */
public final class GlideRequestOptions extends d.d.a.q.e implements Cloneable
{
    @Override
    public a b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public a clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Sets t and returns this instance itself, without going through the superclass.
     */
    @Override
    public a d() {
        // Marks these options as locked.
        t = true;
        return this;
    }

    @Override
    public a e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public a f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public a g() {
        return (GlideRequestOptions) super.g();
    }

    @Override
    public a a(float value) {
        return (GlideRequestOptions) super.a(value);
    }

    @Override
    public a b(int value) {
        return (GlideRequestOptions) super.b(value);
    }

    @Override
    public a a(k cacheStrategy) {
        return (GlideRequestOptions) super.a(cacheStrategy);
    }

    @Override
    public a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public a a(Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public a a(int value) {
        return (GlideRequestOptions) super.a(value);
    }

    @Override
    public a a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public a a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public a a(d.d.a.m.b key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public a a(d.d.a.m.c option, Object value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public a a(Class type) {
        return (GlideRequestOptions) super.a(type);
    }

    @Override
    public a a(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public a a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public a a(g transformation) {
        // Goes to the two-argument overload with true as the flag, not to super.a(g). Its result
        // is cast like the others.
        return (GlideRequestOptions) a(transformation, true);
    }
}
