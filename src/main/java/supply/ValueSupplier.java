package supply;

import creation.Creator;

/**
 * Supplies a value by creating it; the contract is Creator's.
 */
public interface ValueSupplier extends Creator {
}
