// Stand-in for the obfuscated library name i0.i_2 = androidx.compose.runtime.ComposablesKt, as compiled code
// calls it: c() = invalidApplier() (published-internal, so written in Java).
package i0;

import androidx.compose.runtime.ComposablesKt;

public final class i_2 {
    private i_2() {
    }

    public static void c() {
        ComposablesKt.invalidApplier();
    }
}
