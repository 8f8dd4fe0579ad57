/*
 * Holds one app-wide SimplePool that keeps at most 12 released instances.
 */
package app.tasks;

import androidx.core.util.Pools;

public abstract class SharedPools {
    public static final Pools.SimplePool pool = new Pools.SimplePool(12);
}
