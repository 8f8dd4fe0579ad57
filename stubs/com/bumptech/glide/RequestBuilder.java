// Stand-in for Glide's RequestBuilder: one request's options, model and listeners.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

public class RequestBuilder extends BaseRequestOptions {

    public final Glide glide;
    public final RequestManager requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Object model;
    public ArrayList<RequestListener> listeners = new ArrayList<>();

    /**
     * Unlike Glide, this stub takes no default listeners or transition options from the manager,
     * only its default options.
     */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        apply(requestManager.requestOptions);
    }

    public RequestBuilder U_2(BaseRequestOptions options) {
        return (RequestBuilder) super.apply(options);
    }

    /**
     * A copy with its own options and listeners.
     */
    public RequestBuilder W_2() {
        RequestBuilder copy = (RequestBuilder) super.f_4();
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }

    /**
     * Adds a listener.
     */
    public RequestBuilder addListener(RequestListener listener) {
        // A null listener is added here; Glide skips it.
        unlocked();
        listeners.add(listener);
        return this;
    }

    /**
     * Makes the listener the only one.
     */
    public RequestBuilder listener(RequestListener listener) {
        unlocked();
        listeners.clear();
        return addListener(listener);
    }

    /**
     * Sets what to load.
     */
    public RequestBuilder loadGeneric(Object model) {
        unlocked();
        this.model = model;
        return this;
    }
}
