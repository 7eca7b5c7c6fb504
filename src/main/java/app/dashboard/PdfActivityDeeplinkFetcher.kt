/*
 * Fetches the deeplink response for one PDF in a test series; both ids are fixed when the fetcher
 * is built.
 */
package app.dashboard

import com.dornerio.tbapp.models.pyppdf.PypPdfEntityDeeplinkResponse
import kotlinx.coroutines.CoroutineScope

internal class PdfActivityDeeplinkFetcher(
        private val repository: DashboardRepository,
        private val testSeriesId: String,
        private val pdfId: String
) : suspend (CoroutineScope) -> PypPdfEntityDeeplinkResponse {

    /**
     * Every call sends the same pair of ids to getPdfPromo.
     */
    override suspend fun invoke(scope: CoroutineScope): PypPdfEntityDeeplinkResponse =
            repository.getDashboardService().getPdfPromo(testSeriesId, pdfId)
}
