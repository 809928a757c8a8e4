/*
 * Captures T from an anonymous subclass's generic superclass, for example object :
 * TypeToken<List<String>>() {}.type, canonicalized by Moshi's Util.
 */
package com.hihonor.servicecore.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util

abstract class TypeToken<T> {
    val type: Type
        get() {
            val superclass = javaClass.genericSuperclass
            return Util.canonicalize((superclass as ParameterizedType).actualTypeArguments[0])
        }
}
