/*
 * Empty class; FontResultCache uses an instance of it as its lock object.
 */
package font.resolve;

public final class FocusToken {
}
