/*
 * Function that takes one argument and returns a result.
 */
package functions;

public interface ArgFunction {
    Object invoke(Object arg);
}
