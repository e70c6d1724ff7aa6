/*
 * Carries the integer weight adjustment that FontResolver adds to requested font weights, and has
 * value equality. Two interceptors are equal exactly when their adjustments match, and hashCode is
 * the adjustment itself, so equal interceptors always hash alike.
 */
package font.resolve;

public final class FontWeightInterceptor implements FontLoadHook {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontWeightInterceptor)) {
            return false;
        } else {
            FontWeightInterceptor that = (FontWeightInterceptor)other;
            return fontWeightAdjustment == that.fontWeightAdjustment;
        }
    }

    @Override
    public int hashCode() {
        return fontWeightAdjustment;
    }

    @Override
    public String toString() {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + fontWeightAdjustment + ')';
    }
}
