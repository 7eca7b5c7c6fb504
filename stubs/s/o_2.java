// Stand-in for the obfuscated library name s.o_2 = androidx.compose.foundation.layout.ColumnKt, as compiled
// code calls it: a(verticalArrangement, horizontalAlignment, composer, changed) = columnMeasurePolicy
// (published-internal, so written in Java).
package s;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class o_2 {
    private o_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
