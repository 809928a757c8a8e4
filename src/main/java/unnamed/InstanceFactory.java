/*
 * A Kotlin zero-argument function used as the initializer of HosManager's lazy instance; each
 * invoke creates a new HosManager, so there is a single instance only because the Lazy calls it
 * once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();//单例模式

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HosManager();
    }
}
