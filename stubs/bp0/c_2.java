// Stand-in for the obfuscated library name bp0.c_2 = kotlin.coroutines.intrinsics.IntrinsicsKt (its JVM part),
// as the decompiled facade bp0.b_2 calls it: a/b = createCoroutineUnintercepted (without / with a receiver),
// c = intercepted; each hands on to the real Kotlin intrinsics.
package bp0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public class c_2 {
    public static Continuation a(Function1 block, Continuation completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, completion);
    }

    public static Continuation b(Function2 block, Object receiver, Continuation completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static Continuation c(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
