package app.dashboard

import app.prefs.AppPrefs
import com.dornerio.tbapp.models.misc.AppBannerData

internal class AppBannerLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend () -> AppBannerData {
    override suspend operator fun invoke(): AppBannerData {
        // With no stored student id, the banner request is sent with an empty id.
        return repo.passRepo.getTestTabBannersData(AppPrefs.createStudentFromPrefs()._id ?: "")
    }
}
