package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

/**
 * Passes its five constructor arguments unchanged to Kotlin's PropertyReference0Impl.
 */
public class ReflectMethodRef extends PropertyReference0Impl {
    public ReflectMethodRef(Object name, Class owner, String qualifier,String desc, int i) {
        super(name, owner, qualifier, desc, i);
    }
}
