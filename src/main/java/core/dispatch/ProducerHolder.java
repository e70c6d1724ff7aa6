/*
 * Wraps the supplier given at construction in a ThunkProducer once and returns that same producer
 * from getProducer.
 */
package core.dispatch;

import functions.ThunkSupplier;

public abstract class ProducerHolder {
    public final ThunkProducer producer;

    public ProducerHolder(ThunkSupplier supplier) {
        this.producer = new ThunkProducer(supplier);
    }

    public Producer getProducer() {
        return this.producer;
    }
}
