// Stand-in for the obfuscated library name u0.e_2 = androidx.compose.ui.ComposedModifierKt, as compiled code
// calls it: d(modifier, inspectorInfo, factory, mask, marker) = composed$default; bit 1 = inspectorInfo left out
// (no inspector info). The factory is the compiled (modifier, composer, changed) form.
package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class e_2 {
    private e_2() {
    }

    public static Modifier d(Modifier modifier, Function1<? super InspectorInfo, Unit> inspectorInfo,
            Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory, int mask, Object marker) {
        return ComposedModifierKt.composed(modifier,
                (mask & 1) != 0 || inspectorInfo == null ? InspectableValueKt.getNoInspectorInfo() : inspectorInfo, factory);
    }
}
