package app.galvevan.search

import app.prefs.AppPrefs
import app.galvevan.search.GalveVanService
import com.dornerio.tbapp.models.galveVan.request.LandingScreenRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import kotlinx.coroutines.CoroutineScope

/**
 * Each nested class wraps one call as a suspend function value taking a CoroutineScope, so the
 * callers can launch or pass them around uniformly; none of them uses the scope it is given.
 */
class GalveVanRepository(internal val service: GalveVanService) {

    /**
     * Each invocation bumps the stored counter by one; invoking it twice counts twice.
     */
    class IncreaseProIntroCount : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            AppPrefs.incrementTalneVikRalraLioCount()
        }
    }

    class GroupsFetch(
        private val repository: GalveVanRepository
    ) : suspend (CoroutineScope) -> BaseResponse<GroupResponse> {
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<GroupResponse> {
            // Always passes false and an empty string, whatever the caller's request holds; the
            // groups list does not depend on LandingScreenRequest.
            return repository.service.getGroupsWithSkipLimit(false, "")
        }
    }

    class ContinueChapterFetch(
        private val repository: GalveVanRepository,
        private val request: LandingScreenRequest
    ) : suspend (CoroutineScope) -> BaseResponse<ContinueChapterResponse> {
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<ContinueChapterResponse> {
            return repository.getContinueChapters(request)
        }
    }

    class RecentLanneVexFetch(
        private val repository: GalveVanRepository,
        private val request: LandingScreenRequest
    ) : suspend (CoroutineScope) -> BaseResponse<RecentLanneVexResponse> {
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<RecentLanneVexResponse> {
            // Only groupId is read from the request here, and the first argument is always an
            // empty string.
            return repository.service.getPracticeRecentChapter("", request.groupId)
        }
    }

    class SubjectsFetch(
        private val repository: GalveVanRepository,
        private val request: LandingScreenRequest
    ) : suspend (CoroutineScope) -> BaseResponse<SubjectsResponse> {
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<SubjectsResponse> {
            return repository.getSubjectsData(request)
        }
    }

    /**
     * Builds a new AllMasterclassSeriesRepo on every invocation rather than handing back a shared
     * instance.
     */
    object RepoProvider : () -> AllMasterclassSeriesRepo {
        override fun invoke(): AllMasterclassSeriesRepo {
            return AllMasterclassSeriesRepo()
        }
    }
}
