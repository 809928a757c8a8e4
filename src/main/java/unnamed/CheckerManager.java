package unnamed;

import android.content.Context;

import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;

/**
 * Decides whether apps can be downloaded and installed through the host: that needs a context
 * and an installed host service to carry the request.
 */
public final class CheckerManager {
    /**
     * Eager singleton; the class holds no state.
     */
    private static final CheckerManager INSTANCE = new CheckerManager();

    public static CheckerManager getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable(Context context) {
        try {
            // Same checks as checkAvailable, with any CheckException turned into false.
            return checkAvailable(context);
        } catch (CheckException e) {
            return false;
        }
    }

    public boolean checkAvailable(Context context) throws CheckException {
        if (context == null) {
            throw new CheckException("context is null");
        }
        // An empty package name means no service answers the host action.
        if (HosBaseSdkUtil.actionAndPackageNamePair(context).second.isEmpty()) {
            throw new CheckException("no host service installed");
        }
        return true;
    }
}
