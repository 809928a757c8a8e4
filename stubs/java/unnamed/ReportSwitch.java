// Stand-in for the analytics SDK switch for reporting its own statistics (follows StatSwitch).
package unnamed;

public final class ReportSwitch {
    private ReportSwitch() {
    }

    public static boolean isEnabled() {
        return StatSwitch.getInstance().isEnabled();
    }
}
