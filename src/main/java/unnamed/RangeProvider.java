/*
 * Declares a check of a start and end time against a range, and access to that range as a
 * Settings2.
 */
package unnamed;

public interface RangeProvider {

    boolean isInRange(long startTime, long endTime);

    Settings2 getRange();
}
