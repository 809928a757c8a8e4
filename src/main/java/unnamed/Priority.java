/*
 * Four priority levels; allValues returns a new array in declaration order on each call.
 */
package unnamed;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;

    public static Priority[] allValues() {
        return new Priority[]{IMMEDIATE, HIGH, NORMAL, LOW};
    }
}
