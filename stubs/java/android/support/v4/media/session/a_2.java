// Stand-in for the support library's media session helper: only the check this project calls.
package android.support.v4.media.session;

public final class a_2 {
    public static void c(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
    }
}
