/*
 * Static forwarders: a and b pass a Function1 or Function2 block, with a receiver and a completion
 * Continuation, to c_2; c passes a continuation to c_2.c; and d returns d_2.d().
 */
package bp0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b_2 extends d_2 {
    public static kotlin.coroutines.Continuation a(Function1 block, kotlin.coroutines.Continuation completion) {
        return c_2.a(block, completion);
    }

    public static kotlin.coroutines.Continuation b(Function2 block, Object receiver, kotlin.coroutines.Continuation completion) {
        return c_2.b(block, receiver, completion);
    }

    public static kotlin.coroutines.Continuation c(kotlin.coroutines.Continuation continuation) {
        return c_2.c(continuation);
    }

    public static Object d() {
        return d_2.d();
    }
}
