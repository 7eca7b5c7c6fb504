package app.syrilin.adapter

import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass.SyriLinMasterClassItem
import kotlinx.coroutines.CoroutineScope

/**
 * The masterclass section's entry effect: hands the item's tag list to the view model, whose
 * tagStatsOut then feeds the section's tag row.
 */
internal class TagSelectedContinuation(
    private val viewModel: SyriLinSharedViewModel,
    private val item: SyriLinMasterClassItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setTagStatsValue(item.tagsList)
    }
}
