// Stand-in for the obfuscated library name p0.c_2 = androidx.compose.runtime.internal.ComposableLambdaKt, as
// compiled code calls it: b(composer, key, tracked, block) = composableLambda, c(key, tracked, block) =
// composableLambdaInstance. The result is the real ComposableLambda, typed as the block's function type.
package p0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class c_2 {
    private c_2() {
    }

    @SuppressWarnings("unchecked")
    public static <F> F b(Composer composer, int key, boolean tracked, F block) {
        return (F) ComposableLambdaKt.composableLambda(composer, key, tracked, block);
    }

    @SuppressWarnings("unchecked")
    public static <F> F c(int key, boolean tracked, F block) {
        return (F) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
