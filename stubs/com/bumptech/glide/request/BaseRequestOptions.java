// Stand-in for the image loader's (Glide's) BaseRequestOptions: the options of a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.HashMap;
import java.util.List;

public abstract class BaseRequestOptions implements Cloneable {

    // Each option by its key: an Option set through set, else the name of the method that set it.
    public HashMap<Object, Object> options = new HashMap<>();
    // Locked options can't change; copies start unlocked.
    public boolean isLocked;

    /**
     * This object, unless it is locked.
     */
    protected BaseRequestOptions unlocked() {
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        return this;
    }

    protected BaseRequestOptions put(Object key, Object value) {
        unlocked();
        options.put(key, value);
        return this;
    }

    public BaseRequestOptions set(Option option, Object value) {
        return put(option, value);
    }

    /**
     * Takes every option set in the other.
     */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        unlocked();
        options.putAll(other.options);
        return this;
    }

    /**
     * An unlocked copy of the same class with its own options.
     */
    public BaseRequestOptions f_4() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new HashMap<>(options);
            copy.isLocked = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public BaseRequestOptions override(int width, int height) {
        return put("override", List.of(width, height));
    }

    public BaseRequestOptions placeholder(int placeholderResId) {
        return put("placeholder", placeholderResId);
    }

    public BaseRequestOptions decode(Class resourceClass) {
        return put("decode", resourceClass);
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return put("diskCacheStrategy", strategy);
    }

    public BaseRequestOptions H(b7.b_2 transformation) {
        return put("H", transformation);
    }

    public BaseRequestOptions transform(BitmapTransformation transformation, boolean required) {
        put("transform", transformation);
        return put("required", required);
    }

    // The options without arguments: each records that it was set.

    public BaseRequestOptions A() {
        return put("A", true);
    }

    public BaseRequestOptions M() {
        return put("M", true);
    }

    public BaseRequestOptions S() {
        return put("S", true);
    }

    public BaseRequestOptions c() {
        return put("c", true);
    }

    public BaseRequestOptions d() {
        return put("d", true);
    }

    public BaseRequestOptions e() {
        return put("e", true);
    }

    public BaseRequestOptions l() {
        return put("l", true);
    }

    public BaseRequestOptions n() {
        return put("n", true);
    }

    public BaseRequestOptions u() {
        return put("u", true);
    }

    public BaseRequestOptions v() {
        return put("v", true);
    }

    public BaseRequestOptions w() {
        return put("w", true);
    }
}
