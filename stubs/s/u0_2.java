// Stand-in for the obfuscated library name s.u0_2 = androidx.compose.foundation.layout.RowKt, as compiled
// code calls it: a(horizontalArrangement, verticalAlignment, composer, changed) = rowMeasurePolicy
// (published-internal, so written in Java).
package s;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class u0_2 {
    private u0_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
