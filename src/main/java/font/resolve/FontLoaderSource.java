/*
 * Holds the typeface loader that DispatchAction uses for families that are not yet loaded.
 */
package font.resolve;

public final class FontLoaderSource {
    public final TypefaceLoader typefaces;

    public FontLoaderSource(TypefaceLoader typefaces) {
        this.typefaces = typefaces;
    }
}
