/*
 * Keeps caches keyed by Java class for Kotlin class objects, declaration containers, nullable and
 * non-null types, and per-class typeOf maps. Each cache is built by createCache from a factory
 * object that computes the value on a miss. The two type factories call getOrCreateKotlinClass, so
 * looking up a type also fills kClassCache for the same class.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

private val kClassCache = createCache(KClassFactory)

private val declarationContainerCache = createCache(DeclarationContainerFactory)

private val nonNullTypeCache = createCache(NonNullTypeFactory)

private val nullableTypeCache = createCache(NullableTypeFactory)

private val typeOfCache = createCache(TypeOfCacheFactory)

/**
 * The unchecked cast holds because KClassFactory builds KClassImpl(jClass) from the same class
 * that is the key.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): KClassImpl<T> =
    kClassCache.get(jClass) as KClassImpl<T>




fun <T : Any> getOrCreateKotlinDeclarationContainer(jClass: Class<T>): KDeclarationContainer =
    declarationContainerCache.get(jClass)






/**
 * Same createType call as NonNullTypeFactory except that the nullability flag is true.
 */
private object NullableTypeFactory : Function1<Class<*>, KTypeImpl> {
    override fun invoke(jClass: Class<*>): KTypeImpl =
        createType(getOrCreateKotlinClass(jClass), emptyList(), true, emptyList())
}

/**
 * Starts each class with an empty concurrent map keyed by the list of type projections and a
 * nullability flag.
 */
private object TypeOfCacheFactory :
    Function1<Class<*>, ConcurrentHashMap<Pair<List<KTypeProjection>, Boolean>, KTypeImpl>> {
    override fun invoke(jClass: Class<*>): ConcurrentHashMap<Pair<List<KTypeProjection>, Boolean>, KTypeImpl> =
        ConcurrentHashMap()
}

private object NonNullTypeFactory : Function1<Class<*>, KTypeImpl> {
    override fun invoke(jClass: Class<*>): KTypeImpl =
        createType(getOrCreateKotlinClass(jClass), emptyList(), false, emptyList())
}

private object KClassFactory : Function1<Class<*>, KClassImpl<*>> {
    override fun invoke(jClass: Class<*>): KClassImpl<*> = KClassImpl(jClass)
}

private object DeclarationContainerFactory : Function1<Class<*>, KDeclarationContainerImpl> {
    override fun invoke(jClass: Class<*>): KDeclarationContainerImpl = KDeclarationContainerImpl(jClass)
}
