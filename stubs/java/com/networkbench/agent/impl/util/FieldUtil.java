// Stand-in for the APM agent reflection helper.
package com.networkbench.agent.impl.util;

import java.lang.reflect.Field;

public final class FieldUtil {
    private FieldUtil() {
    }

    public static void setValue(Field field, Object target, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(target, value);
    }
}
