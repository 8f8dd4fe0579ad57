// Stand-in for Glide's ResourceDecoderRegistry, for its Entry.
package com.bumptech.glide.provider;

public class ResourceDecoderRegistry {

    /**
     * A decoder registered for a data class and the resource class it decodes to.
     */
    public static class Entry {
        public final Class dataClass;
        public final Class resourceClass;

        public Entry(Class dataClass, Class resourceClass) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
        }
    }
}
