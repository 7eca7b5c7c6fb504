// Stand-in for the obfuscated library name bp0.d_2 = kotlin.coroutines.intrinsics.IntrinsicsKt (its common part),
// the base of the decompiled facade bp0.b_2: d() = COROUTINE_SUSPENDED, from the real Kotlin intrinsics.
package bp0;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class d_2 extends c_2 {
    public static Object d() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
