/*
 * Saves the chosen goal ID locally, then posts it with the tag through the service, in a child
 * coroutine of the given scope.
 */
package app.evmevio

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PostSelectedGoalLaunch(
    private val goalId: String,
    private val repo: SuperCommonRepo,
    private val tag: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke never awaits this coroutine, so it can return before the save and post finish.
        scope.async {
            AppPrefs.saveSelectedGoalId(goalId)
            repo.superCommonService.postSelectedGoal(goalId, tag)
        }
    }
}
