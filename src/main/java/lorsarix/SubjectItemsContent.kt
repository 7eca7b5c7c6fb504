/*
 * Composes the lazy-row item at an index: it takes subjects[index] and passes p2_2.b a
 * SubjectClickAction, a shape from g_2.c with 12, elevation 4 and a body drawn by
 * SubjectCardContent.
 */
package lorsarix

import a0.p2_2
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.galveVan.response.Subject
import androidx.compose.runtime.Composer
import l2.h_2
import p0.c_2
import s.y0_2
import androidx.compose.foundation.lazy.LazyItemScope
import x.g_2

class SubjectItemsContent(
    private val subjects: List<Subject>,
    private val viewModel: SyriLinSharedViewModel,
    private val holder: StudySubjectsViewHolder
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if (dirty and 0x0000000E == 0) {
            dirty = dirty or if (composer.changed(lazyItemScope)) 0x00000004 else 0x00000002
        }
        if (dirty and 0x00000070 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x00000020 else 0x00000010
        }
        // Bits 0xE track the scope and bits 0x70 the index. With changed 0x80 and neither value
        // changed, dirty becomes 0x92 and the item skips. A changed index sets 0x20 instead of
        // 0x10, so the masked value is 0x82 and the item recomposes.
        if (dirty and 0x000002DB == 0x00000092 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index stays in range because SubjectsRowContent asks for exactly subjects.size
            // items from this same list.
            val item: Subject = subjects[index]
            val shape = g_2.c(h_2.m(12f))
            val modifier = y0_2.w(androidx.compose.ui.Modifier, h_2.m(110f))
            val elevation = h_2.m(4f)
            p2_2.b(
                SubjectClickAction(viewModel, item, holder),
                modifier,
                false,
                shape,
                0L,
                0L,
                null,
                elevation,
                null,
                c_2.b(composer, 2063206779, true, SubjectCardContent(item)) as Function2<Composer, Int, Unit>,
                composer,
                817889328,
                372
            )
        }
    }
}
