// Stand-in for the analytics SDK switch for randomised (aegis) identifiers.
package unnamed;

public final class AegisHelper {
    private static volatile boolean randomEnabled;

    private AegisHelper() {
    }

    public static void setRandomEnabled(boolean enabled) {
        randomEnabled = enabled;
    }

    public static boolean isRandomEnabled() {
        return randomEnabled;
    }
}
