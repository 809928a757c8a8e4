package unnamed;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
    /**
     * Mutable and unguarded, so any holder can read or replace it.
     */
    public T value;

    /**
     * 将 {@link #value} 字段表示为字符串。
     */
    @Override
    public String toString() {
        // A null value gives the string "null".
        return String.valueOf(value);
    }
}
