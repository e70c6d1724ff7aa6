/*
 * Immutable holder for one android.graphics.Typeface, set once in the constructor.
 */
package typefaces;

import android.graphics.Typeface;

public final class LoadedTypeface {
    public final Typeface typeface;

    public LoadedTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
