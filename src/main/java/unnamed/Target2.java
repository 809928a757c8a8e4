/*
 * Extends Named and InfoProvider with a descriptor-visitor accept method and two methods that each
 * return another Target2.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.Named;

public interface Target2
        extends Named, InfoProvider {
    Target2 duplicate();

    <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D con);

    Target2 copy();
}
