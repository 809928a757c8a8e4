/*
 * Maps reflected functions, properties and types to Java reflection objects. Constructor and
 * method lookups read the same caller member and return null when it is the other kind; getter and
 * setter lookups reuse getJavaMethod.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

fun <T> ReflectedFunction<T>.getJavaConstructor(): Constructor<T>? {
    return ReflectionInternals.asFunctionImpl(this)?.getCaller()?.getMember() as? Constructor<T>
}

fun ReflectedProperty<*>.getJavaField(): Field? {
    return ReflectionInternals.asPropertyImpl(this)?.getBackingField()
}

fun ReflectedProperty<*>.getJavaGetter(): Method? {
    return getGetter().getJavaMethod()
}

fun ReflectedFunction<*>.getJavaMethod(): Method? {
    return ReflectionInternals.asFunctionImpl(this)?.getCaller()?.getMember() as? Method
}

fun ReflectedMutableProperty<*>.getJavaSetter(): Method? {
    return getSetter().getJavaMethod()
}

fun ReflectedType.getJavaType(): Type {
    // A ReflectedType that is not a ReflectedTypeImpl makes this cast throw; a null JVM type is
    // computed instead.
    return (this as ReflectedTypeImpl).getJvmType() ?: TypeConversions.computeJavaType(this)
}
