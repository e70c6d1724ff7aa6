/*
 * Clamps values into the range from min to max, e.g. clamp(12, 0, 10) gives 10 and clamp(-3, 0,
 * 10) gives 0.
 */
package ranges;

public final class Ranges {
    /**
     * When min is greater than max, the result is min.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
