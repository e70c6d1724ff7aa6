/*
 * Computes a value at most once from a supplier.
 */
package core.dispatch;

import functions.ThunkSupplier;

public final class ThunkProducer implements Producer {
    private ThunkSupplier supplier;
    private Object value;

    public ThunkProducer(ThunkSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized Object getValue() {
        // Clearing the supplier marks the work as done, so even a null result is cached; if invoke
        // throws, the supplier stays set and the next call tries again.
        if (supplier != null) {
            value = supplier.invoke();
            supplier = null;
        }
        return value;
    }
}
