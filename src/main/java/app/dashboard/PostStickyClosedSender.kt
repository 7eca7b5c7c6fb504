/*
 * Posts one click event for the masterclass series sticky to the dashboard service, built from the
 * ids given at construction.
 */
package app.dashboard

import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.PostClickEventBody
import kotlinx.coroutines.CoroutineScope

internal class PostStickyClosedSender(
        private val testSeriesId: String,
        private val seriesSlug: String,
        private val masterclassId: String,
        private val repository: DashboardRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The body starts with an empty field, then the fixed labels "mc-series-sticky" and
        // "Home", then the three constructor ids in order.
        val body = PostClickEventBody("", "mc-series-sticky", "Home", testSeriesId, seriesSlug, masterclassId)
        repository.getDashboardService().postEntityClick(postClickEventBody = body)
    }
}
