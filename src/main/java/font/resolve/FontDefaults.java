/*
 * Holds one shared DefaultFontFamily, created when this class is first initialized.
 */
package font.resolve;

public abstract class FontDefaults {
    public static final DefaultFontFamily defaultInstance = new DefaultFontFamily();
}
