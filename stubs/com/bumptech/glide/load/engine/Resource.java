// Stand-in for Glide's Resource.
package com.bumptech.glide.load.engine;

/**
 * A decoded resource held for its users.
 */
public class Resource {
    public final Object value;

    public Resource(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
