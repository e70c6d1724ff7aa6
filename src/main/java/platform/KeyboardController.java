/*
 * Keyboard controller interface with no members.
 */
package platform;

public interface KeyboardController {
}
