// Stand-in for the obfuscated library name n1.x_2 = androidx.compose.ui.layout.LayoutKt, as compiled code
// calls it: b(modifier) = materializerOf(modifier) (published-internal, so written in Java), taking the
// i0.p1_2 form of SkippableUpdater and handing its composer on to the real one; a(modifier, content,
// measurePolicy, composer, changed, defaults) = MultiMeasureLayout (published-internal).
package n1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import i0.p1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import p1.a_2;

public final class x_2 {
    private x_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<p1_2<a_2>, Composer, Integer, Unit> b(Modifier modifier) {
        Function3 real = LayoutKt.materializerOf(modifier);
        return (updater, composer, changed) -> {
            real.invoke(updater.boxed(), composer, changed);
            return Unit.INSTANCE;
        };
    }

    public static void a(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, MeasurePolicy measurePolicy,
            Composer composer, int changed, int defaults) {
        LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, defaults);
    }
}
