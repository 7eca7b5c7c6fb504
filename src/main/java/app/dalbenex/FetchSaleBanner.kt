package app.dalbenex

import com.dornerio.tbapp.models.misc.AppBannerData
import app.prefs.createStudentFromPrefs

/**
 * Fetches the test banner for the student stored in prefs.
 */
internal class FetchSaleBanner(
    private val liveTestRepo: LiveTestRepo
) : suspend () -> AppBannerData {

    override suspend fun invoke(): AppBannerData {
        return liveTestRepo.appBannerRepository.getTestBannerData(
            createStudentFromPrefs()._id ?: ""
        )
    }
}
