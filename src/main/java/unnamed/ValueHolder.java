/*
 * Mutable, serializable box for one value; toString gives "null" when the value is null.
 */
package unnamed;

import java.io.Serializable;

public class ValueHolder<T> implements Serializable {
    public ValueHolder(T value) { this.value = value; }

    public T value;

    /**
     * 将 {@link #value} 字段表示为字符串。
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
