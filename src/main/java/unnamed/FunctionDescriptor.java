package unnamed;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor extends DataSource, CallableMember {

   SetterDescriptor getSetter();

   FunctionDescriptor substitute(TypeSubstitutor substitutor);

   FieldDescriptor getBackingField();

   FieldDescriptor getDelegateField();

    List<AccessorDescriptor> getAccessors();

    GetterDescriptor getGetter();

    /**
     * Narrows the element type so that overridden descriptors are also FunctionDescriptor
     * instances.
     */
    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    FunctionDescriptor getOriginal();
}
