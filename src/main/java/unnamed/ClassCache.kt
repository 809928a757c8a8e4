package unnamed

import kotlin.jvm.Volatile

/**
 * A class that can be used to compute and cache values for specific `Class<?>` keys.
 */
public class ClassCache<out V>(compute: OneArgFunction<Class<*>, V>) : AbstractClassCache<V>() {

  @Volatile
  private var cache: ComputingCache<V> = ComputingCache(compute)

  public override fun getForClass(key: Class<*>): V {
    // Local copy, so every step uses the same cache even if the field is reassigned.
    val cache: ComputingCache<V> = cache
    cache[key]
        .get()
        ?.let { return it } // found
    cache.remove(key) // drop the cleared entry so it is computed again
    cache[key]
        .get()
        ?.let { return it } // found
    // still cleared; compute the value directly
    return cache.compute(key)
  }
}
