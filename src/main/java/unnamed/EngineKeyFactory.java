/*
 * Builds an EngineKey by passing the model, cache key, size, transformations, resource and target
 * classes and options straight to its constructor.
 */
package unnamed;

import java.util.Map;

public class EngineKeyFactory {
    public EngineKey buildKey(Object model, CacheKey key, int width, int height, Map<Class<?>, ResourceTransformation<?>> transformations, Class<?> resourceClass, Class<?> targetClass, LoadOptions options) {
        return new EngineKey(model, key, width, height, transformations, resourceClass, targetClass, options);
    }
}
