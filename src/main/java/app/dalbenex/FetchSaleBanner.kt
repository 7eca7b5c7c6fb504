/*
 * Loads banner data from the repo's repository for the student built from app preferences.
 */
package app.dalbenex

import com.dornerio.tbapp.models.misc.AppBannerData
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class FetchSaleBanner(
    private val liveTestRepo: LiveTestRepo
) : suspend (CoroutineScope) -> AppBannerData {

    override suspend fun invoke(scope: CoroutineScope): AppBannerData {
        // A null student id is replaced by an empty string, so the request still goes out.
        return liveTestRepo.repository.getTestBannerData(
            AppPrefs.createStudentFromPrefs()._id ?: ""
        )
    }
}
