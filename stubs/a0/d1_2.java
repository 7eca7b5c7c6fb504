// Stand-in for the obfuscated library name a0.d1_2 = androidx.compose.material.IconButtonKt, as compiled code
// calls it: a(onClick, modifier, enabled, interactionSource, content, composer, changed, defaults) = IconButton
// with an explicit composer; the defaults mask is the library's own.
package a0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class d1_2 {
    private d1_2() {
    }

    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, interactionSource, content, composer, changed, defaults);
    }
}
