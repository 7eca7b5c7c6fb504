// Stand-in for the obfuscated library name s.r_2 = androidx.compose.foundation.layout.ColumnScopeInstance
// (internal in Kotlin, so written in Java): a = INSTANCE.
package s;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class r_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private r_2() {
    }
}
