package suppliers;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.function.Supplier;

/**
 * A supplier whose kind decides what it makes.
 */
public class SwitchedSupplier implements Supplier {
    public final int kind;

    public SwitchedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 6:
                // An empty per-thread pool, cleared by the VM under memory pressure.
                return new SoftReference<ArrayDeque>(new ArrayDeque());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
