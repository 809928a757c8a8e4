/*
 * Converts T to and from text, read from a Reader or a String, and supplies copies and a default
 * value.
 */
package unnamed

import java.io.Reader

abstract interface Serializer<T : Any> {

    fun serialize(input: T): String

    fun deserialize(input: Reader): T?

    fun fromString(input: String): T?

    fun fromAlias(input: String): T

    fun copy(input: T): T

    fun defaultValue(): T
}
