package unnamed;

/**
 * Why CheckerManager found download-install unavailable.
 */
public class CheckException extends Exception {
    /**
     * The message names the failed condition, such as "context is null".
     */
    public CheckException(String message) {
        super(message);
    }
}
