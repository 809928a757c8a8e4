package unnamed;

/** The key of the privacy view model: its class name. */
public final class AppKeyProvider {
    private AppKeyProvider() {
    }

    /**
     * A fixed string, so renaming or moving the class does not change the key.
     */
    public static String getKey() {
        return "com.hihonor.servicerecommend.ui.viewModel.PrivacyViewModel";
    }
}
