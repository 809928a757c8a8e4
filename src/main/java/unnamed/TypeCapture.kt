/*
 * Lets a subclass such as object : TypeCapture<List<String>>() {} expose its type argument as a
 * canonical Type.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util.canonicalize

/**
 * Captures the type argument given by a subclass.
 */
public abstract class TypeCapture<T> {

    public val type: Type
        get() = run {
            val superClass = javaClass.genericSuperclass

            // Only the direct superclass is read, so an intermediate subclass without type
            // arguments makes this cast fail.
            canonicalize((superClass as ParameterizedType).actualTypeArguments[0])
        }

}
