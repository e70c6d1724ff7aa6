/*
 * A font family that wraps one already loaded typeface and can be passed anywhere FontDefaults is
 * accepted, such as FontResolver.resolve. equals and hashCode both delegate to the typeface, so
 * families wrapping equal typefaces compare equal and hash alike.
 */
package font.resolve;

import typefaces.LoadedTypeface;

public final class LoadedFontFamily extends FontDefaults {
    public final LoadedTypeface typeface;

    public LoadedFontFamily(LoadedTypeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadedFontFamily) {
                LoadedTypeface otherTypeface = ((LoadedFontFamily) other).typeface;
                if (this.typeface.equals(otherTypeface)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.typeface.hashCode();
    }

    @Override
    public String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ')';
    }
}
