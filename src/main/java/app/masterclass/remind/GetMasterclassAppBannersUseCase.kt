/*
 * Fetches app banners for a goal and passes the whole response body on only when the call
 * succeeded, the data list is non-empty and the user is not a sample user; every other outcome
 * becomes an Error.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.network.RequestResult

class GetMasterclassAppBannersUseCase(masterclassSeriesRepo: MasterclassSeriesRepoImpl) {
    private val seriesRepo = masterclassSeriesRepo

    suspend operator fun invoke(goalId: String): RequestResult<AppBannerData> {
        return try {
            val response = seriesRepo.getAppBanners(goalId)
            if (response.isSuccessful) {
                // A null data list counts as size 0, so a null list and an empty one both end in
                // the Empty Banners error.
                if (response.body()?.data != null && (response.body()?.data?.size ?: 0) > 0
                    && !AppPrefs.isSampleUser()
                ) {
                    RequestResult.Success(response.body()!!)
                } else {
                    RequestResult.Error(Exception("Empty Banners"))
                }
            } else {
                RequestResult.Error(Exception("API Failed"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RequestResult.Error(Exception("API Failed"))
        }
    }
}
