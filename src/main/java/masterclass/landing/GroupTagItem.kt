/*
 * Renders one grouping tag inside a lazy list. It casts tag to MasterclassGroupingTag, chooses a
 * painter for its logo, and calls GroupTagRow.groupTagRow with the title and a GroupTagClickAction
 * bound to the same tag. It then reads the entry at index + 1 in tags and draws a k0_2.a divider
 * only when that entry is also a MasterclassGroupingTag. The last tag gets no divider, and neither
 * does a tag followed by another kind of entry. index is treated as tag's position in tags.
 */
package masterclass.landing

import a0.i1_2
import a0.k0_2
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import app.paging.ImageLoader
import components.GroupTagRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import l2.h_2
import s.l0_2
import s.y0_2
import s1.c_2
import theme.AppColors
import androidx.compose.ui.Modifier

internal class GroupTagItem(
    private val tag: Any,
    private val tags: List<Any>,
    private val index: Int,
    private val onTagClick: Function1<MasterclassGroupingTag, Unit>?
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        renderGroupTag(item, composer, changedFlags)
    }

    fun renderGroupTag(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        val modifier2: Modifier
        if ((changedFlags and 81) != 16 || !composer.skipping) {
            modifier2 = l0_2.i(
                Modifier,
                h_2.m(0f)
            )
            val groupTag = tag as MasterclassGroupingTag
            GroupTagRow.groupTagRow(
                modifier2,
                // Remote logo when present, otherwise a bundled drawable
                if (groupTag.logo != null && groupTag.logo!!.length != 0) {
                    // Each branch opens its own replaceable group under a distinct key, so the
                    // slots used by u4.j.a in one branch are never read back by the other branch.
                    composer.startReplaceableGroup(1852883447)
                    val logoUrl = if (groupTag.logo != null) {
                        ImageLoader.getImageUrl(
                            groupTag.logo!!
                        )
                    } else null
                    val logoPainter = u4.j.a(
                        logoUrl,
                        null,
                        null,
                        null,
                        0,
                        composer,
                        0,
                        30
                    )
                    composer.endReplaceableGroup()
                    logoPainter
                } else {
                    composer.startReplaceableGroup(1852883588)
                    // Every tag without a logo gets this same bundled drawable.
                    val fallbackPainter = c_2.c(
                        R.drawable.ic_course_category_banking_insurance,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup()
                    fallbackPainter
                },
                groupTag.title,
                GroupTagClickAction(onTagClick, tag),
                composer,
                70
            )
            // Divider only between consecutive tags
            if (tags.getOrNull(index + 1) as? MasterclassGroupingTag != null) {
                // For the last tag, for example index 4 in a five-entry list, getOrNull(5) returns
                // null and the as? cast keeps it null, so nothing is drawn and nothing throws.
                k0_2.a(
                    y0_2.n(
                        l0_2.k(
                            p.g_2.d(Modifier, i1_2.a.a(composer, 8).n(), null, 2, null),
                            h_2.m(16f),
                            0.0f,
                            2,
                            null
                        ),
                        0.0f,
                        1,
                        null
                    ),
                    AppColors.dividerColor(i1_2.a.a(composer, 8), composer, 0),
                    h_2.m(1f),
                    0.0f,
                    composer,
                    384,
                    8
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
