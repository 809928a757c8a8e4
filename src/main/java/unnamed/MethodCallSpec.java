/*
 * Function reference with no bound receiver; arity, owner class, name, signature and flags pass
 * straight to the parent.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public class MethodCallSpec extends FunctionReference {
    public MethodCallSpec(int i, Class cls, String str, String str2, int i2) {
        super(i, CallableReference.NO_RECEIVER, cls, str, str2, i2);
    }
}
