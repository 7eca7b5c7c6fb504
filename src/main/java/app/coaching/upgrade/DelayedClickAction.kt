/*
 * Adapts onClick into a suspending function of a scope that calls it at once and ignores the
 * scope.
 */
package app.coaching.upgrade

import kotlinx.coroutines.CoroutineScope

internal class DelayedClickAction(
    private val onClick: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onClick()
    }
}
