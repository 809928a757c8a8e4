package unnamed;

/**
 * A load request that can be started, paused and cleared.
 */
public interface Request2 {

    void begin();

    void pause();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isResourceSet();

    /**
     * Used to compare two requests without relying on equals.
     */
    boolean isEquivalentTo(Request2 other);
}
