/*
 * Exposes a single value through getValue.
 */
package dispatch;

public interface ValueHolder {
    Object getValue();
}
