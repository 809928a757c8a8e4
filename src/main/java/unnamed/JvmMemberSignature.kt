/*
 * Holds a JVM member's name and descriptor and builds the signature that toString returns. A field
 * joins the two with a colon, and a method puts them side by side, so a method f with descriptor
 * (I)V gives f(I)V.
 */
package unnamed

sealed class JvmMemberSignature {
    abstract val name: String
    abstract val descriptor: String

    abstract val signature: String

    final override fun toString(): String = signature

    data class Field internal constructor(
        override val name: String,
        override val descriptor: String
    ) : JvmMemberSignature() {
        override val signature: String
            get() = "$name:$descriptor"
    }

    data class Method internal constructor(
        override val name: String,
        override val descriptor: String
    ) : JvmMemberSignature() {
        override val signature: String
            get() = buildString { append(name).append(descriptor) }
    }
}
