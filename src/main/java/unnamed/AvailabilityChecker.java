package unnamed;

import android.content.Context;

/**
 * 可用性检测工具类
 *
 * 委托单例 {@link CheckerManager} 进行检测。
 */
public class AvailabilityChecker {

    /**
     * 检测可用性
     *
     * @param context Android 应用上下文
     * @return true=可用，false=不可用
     */
    public static boolean isAvailable(Context context) {
        // Each call goes through the CheckerManager singleton, so this class holds no state of its
        // own.
        return CheckerManager.getInstance().isAvailable(context);
    }

    /**
     * 检测可用性，失败时抛出异常
     *
     * @param context Android 应用上下文
     * @return true=可用
     * @throws CheckException 检测失败时抛出
     */
    public static boolean checkAvailable(Context context) throws CheckException {
        // Unlike isAvailable, failure is reported as a CheckException instead of false.
        return CheckerManager.getInstance().checkAvailable(context);
    }

}
