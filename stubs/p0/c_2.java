// Stand-in for the obfuscated library name p0.c_2 = androidx.compose.runtime.internal.ComposableLambdaKt, as
// compiled code calls it: b(composer, key, tracked, block) = composableLambda, c(key, tracked, block) =
// composableLambdaInstance. The result is the real ComposableLambda, typed as the block's function type.
// Kotlin checks a cast to a function type by its arity, and it counts a ComposableLambda (which implements
// Function2 first) as arity 2, so a block of another arity is handed back as the same lambda that reports
// the block's arity.
package p0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;

public final class c_2 {
    private c_2() {
    }

    public static <F> F b(Composer composer, int key, boolean tracked, F block) {
        return withArity(ComposableLambdaKt.composableLambda(composer, key, tracked, block), block);
    }

    public static <F> F c(int key, boolean tracked, F block) {
        return withArity(ComposableLambdaKt.composableLambdaInstance(key, tracked, block), block);
    }

    @SuppressWarnings("unchecked")
    private static <F> F withArity(Object lambda, F block) {
        int arity = block instanceof FunctionBase ? ((FunctionBase<?>) block).getArity()
                : block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : block instanceof Function4 ? 4 : 5;
        return (F) (arity == 2 ? lambda : new Arity(lambda, arity));
    }

    /** The composable lambda under the arity of its block. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class Arity implements FunctionBase, Function2, Function3, Function4, Function5 {
        private final Object lambda;
        private final int arity;

        Arity(Object lambda, int arity) {
            this.lambda = lambda;
            this.arity = arity;
        }

        @Override
        public int getArity() {
            return arity;
        }

        @Override
        public Object invoke(Object a, Object b) {
            return ((Function2) lambda).invoke(a, b);
        }

        @Override
        public Object invoke(Object a, Object b, Object c) {
            return ((Function3) lambda).invoke(a, b, c);
        }

        @Override
        public Object invoke(Object a, Object b, Object c, Object d) {
            return ((Function4) lambda).invoke(a, b, c, d);
        }

        @Override
        public Object invoke(Object a, Object b, Object c, Object d, Object e) {
            return ((Function5) lambda).invoke(a, b, c, d, e);
        }
    }
}
