package app.syrilin.ui

import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.Courses.SyriLinCoursesItem
import kotlinx.coroutines.CoroutineScope

/**
 * The courses section's entry effect: hands the section's tag list to the view model, as the
 * masterclass section does with its own.
 */
internal class SubmitTagsContinuation(
    private val viewModel: SyriLinSharedViewModel,
    private val item: SyriLinCoursesItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setTagStatsValue(item.tagsList)
    }
}
