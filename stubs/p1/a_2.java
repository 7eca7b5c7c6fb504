// Stand-in for the obfuscated library name p1.a_2 = androidx.compose.ui.node.ComposeUiNode (published-internal,
// so written in Java). Compiled callers use a_2 only as the node type of a factory and of updater blocks; S is
// the Companion: a() = Constructor, d() = SetMeasurePolicy, b() = SetDensity, c() = SetLayoutDirection,
// f() = SetViewConfiguration. The functions hand the real LayoutNode through. Callers that name the Companion's
// type by its real name (ComposeUiNode.Companion) get it as Companion.
package p1;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    public static final Companion S = new Companion();

    private a_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class a_3 {
        a_3() {
        }

        public Function0<a_2> a() {
            return (Function0) ComposeUiNode.Companion.getConstructor();
        }

        public Function2<a_2, MeasurePolicy, Unit> d() {
            return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        public Function2<a_2, Density, Unit> b() {
            return (Function2) ComposeUiNode.Companion.getSetDensity();
        }

        public Function2<a_2, LayoutDirection, Unit> c() {
            return (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
        }

        public Function2<a_2, ViewConfiguration, Unit> f() {
            return (Function2) ComposeUiNode.Companion.getSetViewConfiguration();
        }
    }

    public static final class Companion extends a_3 {
        Companion() {
        }
    }
}
