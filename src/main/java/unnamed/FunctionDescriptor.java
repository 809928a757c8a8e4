/*
 * Describes a Kotlin-reflection variable that is also a callable member, giving access to its
 * getter, its setter, the full accessor list, and its backing and delegate fields.
 * getOverriddenDescriptors is narrowed to return this interface, and getOriginal and substitute
 * return it too. Callers that walk overrides, or hold an original or a substituted copy, can
 * therefore still reach the accessor and field methods.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptorWithAccessors;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface FunctionDescriptor extends VariableDescriptorWithAccessors, CallableMemberDescriptor {

   PropertySetterDescriptor getSetter();

   FunctionDescriptor substitute(TypeSubstitutor substitutor);

   FieldDescriptor getBackingField();

   FieldDescriptor getDelegateField();

    List<PropertyAccessorDescriptor> getAccessors();

    PropertyGetterDescriptor getGetter();

    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    FunctionDescriptor getOriginal();
}
