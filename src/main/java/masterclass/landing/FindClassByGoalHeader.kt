/*
 * Renders the find-class-by-goal section header as a lazy-list item through
 * SectionHeader.sectionHeader. It passes the localized title, i1_2.a.a(composer, 8).l(), three
 * h_2.m values and fixed flags. Only the first h_2.m value depends on index: 0 for the header at
 * index 0 and 32 for any other position.
 */
package masterclass.landing

import a0.i1_2
import com.dornerio.tbapp.resource_module.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import l2.h_2
import s1.d_2
import widgets.SectionHeader

internal class FindClassByGoalHeader(
    private val index: Int
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        renderHeader(item, composer, changedFlags)
    }
    fun renderHeader(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        // With mask 81, flags 16 on a skipping composer skip the header, while flags 17 give 17
        // and 81 = 17, which is not 16, so the header is drawn.
        if ((changedFlags and 81) != 16 || !composer.skipping) {
            // No top space for the first header
            SectionHeader.sectionHeader(
                d_2.b(
                    R.string.find_class_by_goal,
                    composer,
                    0
                ),
                null,
                h_2.m(if (index == 0) 0f else 32f),
                i1_2.a.a(composer, 8).l(),
                h_2.m(16f),
                h_2.m(24f),
                composer,
                221184,
                2
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
