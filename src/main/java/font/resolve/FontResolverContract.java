/*
 * Marker interface with no members.
 */
package font.resolve;

public interface FontResolverContract {
}
