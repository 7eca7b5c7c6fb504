/*
 * Row content for a grouping-tag button, composed through the passed Composer. Unless composition
 * is skipped, it hands j3_2.c the tag's title, a modifier built by l0_2.m with h_2.m(6f), the
 * color and the labelSmall style. It then loads the down-chevron drawable through s1.c_2.c and
 * passes it to a0_2.a. The same color value feeds both calls, so title and chevron change
 * together.
 */
package masterclass.landing

import a0.j3_2
import app.ui.typography.labelSmall
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.resource_module.R
import androidx.compose.runtime.Composer
import l2.h_2
import p.a0_2
import s.l0_2
import androidx.compose.foundation.layout.RowScope
import s.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import z0.j0_2

internal class OutlinedTagButton(
    private val tag: MasterclassGroupingTag,
    private val color: Long
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Skips the content when nothing has changed since the last composition.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = tag.title
            val style = labelSmall
            val companion = Modifier
            j3_2.c(
                title,
                l0_2.m(companion, 0.0f, 0.0f, h_2.m(6f), 0.0f, 11, null),
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                style,
                composer,
                48,
                0,
                32760
            )
            val painter = s1.c_2.c(R.drawable.ic_chevron_down_14dp, composer, 0)
            val contentScale = n1.f_2.a.a()
            // The chevron's modifier passes h_2.m(14f) to y0_2.w and clips to the shape from
            // x.g_2.f(); color also goes through j0_2.a_2.c.
            a0_2.a(painter, null, y0_2.w(companion, h_2.m(14f)).clip(x.g_2.f()), null, contentScale, 0.0f, j0_2.a_2.c(j0_2.b, color, 0, 2, null), composer, 24632, 40)
        }
    }
}
