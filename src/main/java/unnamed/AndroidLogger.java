/*
 * Writes each log message to Android's Log at a priority chosen from an integer level, then passes
 * the same call on to the next logger in the chain.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AndroidLogger extends BaseLogger {

    /**
     * 创建Android Logger的实例。
     *
     * @return Android平台的Logger实例
     */
    public static Logger3 createLogger() {
        return new AndroidLogger();
    }

    @Override
    public void log(String message, int level, String detailedMessage, String tag) {
        // A null message returns here, so later loggers in the chain never see it either.
        if (message == null) {
            return;
        }
        // Levels 3, 5 and 6 map to debug, warn and error, and any other level, such as 4, logs at
        // info. The third argument is used as the Android tag.
        switch (level) {
            case 3:
                Log.d(detailedMessage, message);
                break;
            case 5:
                Log.w(detailedMessage, message);
                break;
            case 6:
                Log.e(detailedMessage, message);
                break;
            default:
                Log.i(detailedMessage, message);
                break;
        }
        // 通知链中的下一个 Logger
        Logger3 next = this.nextLogger;
        if (next != null) {
            // The next logger gets the same message and level.
            next.log(message, level, detailedMessage, tag);
        }
    }

    @Override
    public Logger3 withContext(Context context, String name) {
        // Ignores both arguments and returns this same logger.
        return this;
    }
}
