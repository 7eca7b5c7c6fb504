// Stand-in for the obfuscated library name n2.j0_2 = androidx.constraintlayout.compose.ToolingUtilsKt,
// as compiled code calls it: j0_2.a(receiver, provider) sets the designInfoProvider semantics property
// (published-internal in Kotlin, so this hand-off is written in Java).
package n2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.DesignInfoProvider;
import androidx.constraintlayout.compose.ToolingUtilsKt;

public final class j0_2 {
    private j0_2() {
    }

    public static void a(SemanticsPropertyReceiver receiver, DesignInfoProvider provider) {
        ToolingUtilsKt.setDesignInfoProvider(receiver, provider);
    }
}
