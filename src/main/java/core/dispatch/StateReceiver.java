/*
 * Receives a value to remember.
 */
package core.dispatch;

public interface StateReceiver {
    void rememberValue(Object value);
}
