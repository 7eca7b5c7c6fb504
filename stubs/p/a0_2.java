// Stand-in for the obfuscated library name p.a0_2 = androidx.compose.foundation.ImageKt, as compiled code calls
// it: a(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed,
// defaults) = Image(painter, ...) with an explicit composer; the defaults mask is the library's own.
package p;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class a0_2 {
    private a0_2() {
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}
