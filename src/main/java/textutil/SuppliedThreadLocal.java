package textutil;

import java.util.function.Supplier;

/**
 * A thread local whose initial value on each thread comes from the supplier.
 */
public class SuppliedThreadLocal extends ThreadLocal {
    public final Supplier supplier;
    public final int kind;

    public SuppliedThreadLocal(Supplier supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return supplier.get();
    }
}
