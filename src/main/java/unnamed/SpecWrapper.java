/*
 * Declares a Kotlin type argument marker that can be refined with a KotlinTypeRefiner and that
 * exposes its Variance, a flag and its KotlinType.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

public interface SpecWrapper extends TypeArgumentMarker {
    SpecWrapper withSpec(KotlinTypeRefiner spec);

    Variance getSpec();

    boolean isEnabled();

    KotlinType getType();
}
