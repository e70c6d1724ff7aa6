/*
 * Holds a fixed integer limit set at construction.
 */
package loaders;

public final class Dispatcher {
    public final int limit;

    public Dispatcher(int limit) {
        this.limit = limit;
    }
}
