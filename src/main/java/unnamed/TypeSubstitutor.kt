/*
 * Builds type substitutions that map a type constructor to the projection that replaces it.
 * Lookups go by constructor, so all types sharing a constructor get the same answer. The factories
 * choose between a map-backed substitutor and the index-based IndexedParametersSubstitution, based
 * on the constructor's parameters.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

abstract class TypeSubstitutor : TypeSubstitution() {

    /**
     * Returns the replacement for a constructor, or null when there is none.
     */
    abstract fun getSubstitution(key: TypeConstructor): TypeProjection?

    override fun get(key: KotlinType): TypeProjection? =
        getSubstitution(key.constructor)

    companion object {
        // Uses the type's own constructor and arguments, so Foo<Int> gives a substitution sending
        // Foo's type parameter to Int.
        fun create(kotlinType: KotlinType): TypeSubstitution = create(kotlinType.constructor, kotlinType.arguments)

        @JvmStatic
        fun create(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): TypeSubstitution {
            val parameters = typeConstructor.parameters
            val lastParam = parameters.lastOrNull()

            // Only the last parameter's isCapturedFromOuterDeclaration flag is checked to choose the map form.
            return if (lastParam != null && lastParam.isCapturedFromOuterDeclaration) {
                // Pairs each parameter's constructor with the argument at the same position. zip
                // stops at the shorter list, so with three parameters and two arguments the third
                // parameter gets no entry.
                createFromMap(typeConstructor.parameters.map { it.typeConstructor }.zip(arguments).toMap())
            } else {
                // Otherwise the parameters and arguments are passed on positionally as two lists.
                IndexedParametersSubstitution(parameters, arguments)
            }
        }

        @JvmStatic
        fun create(map: Map<TypeConstructor, TypeProjection>): TypeSubstitutor =
            createFromMap(map)

        // Approximation is off unless asked for. The flag only feeds approximateCapturedTypes.
        fun createFromMap(
            map: Map<TypeConstructor, TypeProjection>,
            approximationEnabled: Boolean = false
        ): TypeSubstitutor =
            MapTypeSubstitutor(map, approximationEnabled)

        private class MapTypeSubstitutor(
            private val map: Map<TypeConstructor, TypeProjection>,
            private val approximationEnabled: Boolean
        ) : TypeSubstitutor() {

            // A constructor missing from the map yields null, which means no substitution.
            override fun getSubstitution(key: TypeConstructor): TypeProjection? = map[key]

            // The substitution counts as empty exactly when the map has no entries.
            override fun isEmpty(): Boolean = map.isEmpty()

            override fun approximateCapturedTypes(): Boolean = approximationEnabled
        }
    }
}
