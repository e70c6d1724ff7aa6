/*
 * Describes a font to resolve: family, weight, style, synthesis and cache key. Equality covers all
 * five fields, so it can key maps, e.g. two requests using new FontWeight(400) and equal other
 * fields are equal.
 */
package font.resolve;

import java.util.Objects;

public final class FontRequest {
    public final FontDefaults family;
    public final FontWeight weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public FontRequest(FontDefaults family, FontWeight weight, int style, int synthesis, Object cacheKey) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }

    @Override
    public boolean equals(Object other) {
        // Also false for null, since instanceof fails on it.
        if (!(other instanceof FontRequest)) {
            return false;
        }
        FontRequest that = (FontRequest) other;
        return Objects.equals(family, that.family) && Objects.equals(weight, that.weight) && style == that.style
                && synthesis == that.synthesis && Objects.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests hash alike; null
        // fields hash without error.
        return Objects.hash(family, weight, style, synthesis, cacheKey);
    }
}
