/*
 * Loads an Android Typeface for a given font weight and integer style.
 */
package font.resolve;

import android.graphics.Typeface;

public interface TypefaceLoader {
    Typeface loadTypeface(FontWeight weight, int style);

}
