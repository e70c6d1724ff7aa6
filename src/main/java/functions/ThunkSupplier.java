/*
 * Function that takes no arguments and returns a result.
 */
package functions;

public interface ThunkSupplier {
    Object invoke();
}
