/*
 * A suspend function object that passes a non-empty group tag id to setSelectedGroupTagIDUseCase;
 * an empty id is ignored, and the scope is unused.
 */
package masterclass.landing2

import kotlinx.coroutines.CoroutineScope

class SetSelectedGroupTagIdCoroutine(
    private val groupTagId: String,
    private val viewModel: MasterclassDashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (groupTagId.isNotEmpty()) {
            viewModel.setSelectedGroupTagIDUseCase.execute(groupTagId)
        }
    }
}
