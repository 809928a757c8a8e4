// Stand-in for the analytics SDK switch for its own usage statistics (on unless turned off).
package unnamed;

public final class StatSwitch {
    private static final StatSwitch INSTANCE = new StatSwitch();
    private volatile boolean enabled = true;

    public static StatSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
