/*
 * Fills a lazy row with one item per subject, and each item is drawn by SubjectItemsContent from
 * the same list.
 */
package lorsarix

import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.galveVan.response.Subject
import androidx.compose.runtime.Composable
import p0.c_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope

class SubjectsRowContent(
    private val subjects: ArrayList<Subject>,
    private val viewModel: SyriLinSharedViewModel,
    private val holder: StudySubjectsViewHolder
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyRowPreviewHorizontal: LazyListScope) {
        // With a null key, each item's position acts as its key; ItemKeyAdapter with NoKeyProvider
        // is given as the content type, so every item reports null.
        lazyRowPreviewHorizontal.items(
            subjects.size,
            null,
            ItemKeyAdapter(NoKeyProvider, subjects),
            c_2.c(-632812321, true, SubjectItemsContent(subjects, viewModel, holder)) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
