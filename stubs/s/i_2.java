// Stand-in for the obfuscated library name s.i_2 = androidx.compose.foundation.layout.BoxKt, as compiled code
// calls it: h(alignment, propagateMinConstraints, composer, changed) = rememberBoxMeasurePolicy
// (published-internal, so written in Java); a(modifier, composer, changed) = the empty Box(modifier).
package s;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class i_2 {
    private i_2() {
    }

    public static MeasurePolicy h(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
