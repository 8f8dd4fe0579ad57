// Stand-in for androidx.core's Pools.SimplePool: a pool that keeps up to its size of objects for reuse.
package androidx.core.util;

public final class Pools {

    public static class SimplePool<T> {

        public final Object[] items;

        public SimplePool(int size) {
            this.items = new Object[size];
        }
    }
}
