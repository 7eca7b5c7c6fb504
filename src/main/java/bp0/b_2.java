package bp0;

import hp0.l_2;
import hp0.p_2;

public final class b_2 extends d_2 {
    /**
     * Hands straight through to c_2.a.
     */
    public static ap0.d_2 a(l_2 block, ap0.d_2 completion) {
        return c_2.a(block, completion);
    }

    public static ap0.d_2 b(p_2 block, Object receiver, ap0.d_2 completion) {
        return c_2.b(block, receiver, completion);
    }

    /**
     * Hands straight through to c_2.c, passing the continuation on.
     */
    public static ap0.d_2 c(ap0.d_2 continuation) {
        return c_2.c(continuation);
    }

    public static Object d() {
        return d_2.d();
    }
}
