/*
 * Sends the stored ref link to the dashboard service through updateRefLink; nothing is returned to
 * the caller.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class PostRefLinkSender(
        private val repository: DashboardRepository,
        private val refLink: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.getDashboardService().updateRefLink(refLink)
    }
}
