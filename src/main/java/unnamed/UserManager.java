/*
 * Reports whether the current user is unlocked by asking Android's UserManager system service. A
 * true answer is cached in the shared instance, so later calls skip the service.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

public class UserManager {
    public boolean unlocked = false;

    public static UserManager INSTANCE = new UserManager();

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Is user unlocked boolean.
     *
     * @return the boolean
     */
    @TargetApi(Build.VERSION_CODES.N)
    public boolean isUserUnlocked() {
        // Only a true result short-circuits; false, including after errors, is checked again on
        // each call.
        if (unlocked) {
            return true;
        }

        Context context = ConfigReader.getContext();
        // Without a context the answer is false and nothing is cached.
        if (context == null) {
            return false;
        }

        try {
            android.os.UserManager userManger = (android.os.UserManager) context.getSystemService("user");
            if (userManger != null) {
                unlocked = userManger.isUserUnlocked();
            } else {
                unlocked = false;
            }
        } catch (RuntimeException e) {
            unlocked = false;
            Logger2.error("UserManagerPro", "isUserUnLock RuntimeException=" + e.getMessage());
        }  catch (Exception e) {
            unlocked = false;
            Logger2.error("UserManagerPro", "isUserUnLock Exception=" + e.getMessage());
        }

        return unlocked;
    }

}
