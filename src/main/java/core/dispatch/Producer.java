/*
 * Supplies a value on demand through getValue.
 */
package core.dispatch;

public interface Producer {
    Object getValue();
}
