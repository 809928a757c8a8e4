// Stand-in for the vendor dynamic-animation Transfer: derives a chain item's parameter from the control value.
package unnamed;

public interface Transfer<T> {
    /** Value for the item {@code distance} places away from the control item. */
    T transfer(T controlValue, int distance);
}
