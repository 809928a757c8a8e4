package unnamed;

/** Base of AndroidLogger, which calls nextLogger (when set) after it logs. */
public abstract class BaseLogger implements Logger3 {
    /**
     * Null means no logger follows.
     */
    public Logger3 nextLogger;
}
