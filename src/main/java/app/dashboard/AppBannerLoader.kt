/*
 * Suspending loader that returns test-tab banner data for the student rebuilt from stored
 * preferences.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.misc.AppBannerData

internal class AppBannerLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> AppBannerData {
    override suspend operator fun invoke(scope: CoroutineScope): AppBannerData {
        // A null student _id is replaced with an empty string.
        return repo.passRepo.getTestTabBannersData(AppPrefs.createStudentFromPrefs()._id ?: "")
    }
}
