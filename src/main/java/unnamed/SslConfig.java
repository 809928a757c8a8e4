package unnamed;

/**
 * Holds the SDK's SSL switch set through HosCallClient.initSSL; off until set.
 */
public final class SslConfig {
    private static final SslConfig INSTANCE = new SslConfig();

    private volatile boolean sslEnabled;

    public static SslConfig getInstance() {
        return INSTANCE;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    public void setSslEnabled(Boolean sslEnabled) {
        // A null Boolean counts as false, so the switch turns on only when TRUE is passed.
        this.sslEnabled = Boolean.TRUE.equals(sslEnabled);
    }
}
