package font.resolve;

public interface FontLoadHook {
    // Forces FontMarker to be initialized when this interface is loaded.
    boolean INITIALIZED = initialize();

    static boolean initialize() {
        // The unused read is what triggers FontMarker's initialization; the method always returns
        // true.
        FontMarker marker = FontMarker.INSTANCE;
        return true;
    }
}
