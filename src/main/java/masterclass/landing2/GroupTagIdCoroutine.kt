package masterclass.landing2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that stores the selected group tag ID via the ViewModel's use case
 * and, when [fetchGroupings] is set, reloads the groupings for that ID.
 */
internal class GroupTagIdCoroutine(
    private val groupTagId: String,
    private val vm: MasterclassLandingViewModel,
    private val fetchGroupings: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty ID does nothing: it is neither stored nor used to fetch groupings.
        if (groupTagId.isEmpty()) return
        vm.getSelectedGroupTagIdUseCase().execute(groupTagId)
        // The groupings fetch starts only after the use case has stored the ID.
        if (fetchGroupings) {
            vm.fetchMasterclassGroupings(groupTagId)
        }
    }
}
