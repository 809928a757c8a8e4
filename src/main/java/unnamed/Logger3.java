package unnamed;

import android.content.Context;

/** A logger in a chain; AndroidLogger implements it through BaseLogger. */
public interface Logger3 {
    /**
     * detailedMessage carries text beyond message; level and tag go with each entry.
     */
    void log(String message, int level, String detailedMessage, String tag);

    Logger3 withContext(Context context, String name);
}
