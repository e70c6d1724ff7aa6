/*
 * Final font-defaults subclass that adds no members of its own.
 */
package font.resolve;

public final class DefaultFontFamily extends FontDefaults {
}
