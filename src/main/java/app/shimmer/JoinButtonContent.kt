package app.shimmer

import androidx.compose.runtime.Composer as j
import app.auth.ui.TextComposablesKt
import app.ui.typography.labelLarge

object JoinButtonContent {
    val joinButtonContent: (s.w0_2, j, Int) -> Unit =
        p0.c_2.c(1357159035, false, { _: s.w0_2, composer: j, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val color = z0.i0_2.b.h()
                val style: v1.e0_2 = labelLarge
                // Draws the fixed "Join Now" label in the labelLarge style with a 0.75f value; the
                // trailing integers are call-site flags passed through as given.
                TextComposablesKt.drawStyledText(
                    null,
                    "Join Now",
                    color,
                    0L,
                    g2.g_2.g(g2.g_2.b.a()),
                    0L,
                    0,
                    false,
                    2,
                    style,
                    0.75f,
                    composer,
                    100663728,
                    6,
                    233
                )
            }
        }) as (s.w0_2, j, Int) -> Unit
}
