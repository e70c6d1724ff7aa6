/*
 * Creates a typeface from the default family at the given weight, italic when style is non-zero.
 */
package font.resolve;

import android.graphics.Typeface;

public final class PlatformTypefaceLoader implements TypefaceLoader {
    @Override
    public Typeface loadTypeface(FontWeight weight, int style) {
        return Typeface.create(Typeface.DEFAULT, weight.weight, style != 0);
    }
}
