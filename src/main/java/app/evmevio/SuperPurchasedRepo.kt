/*
 * Serves two paths: a flow that loads groups from the remote service and turns them into radio
 * items, and a pair of suspend methods that read and update a per-course page visit count in the
 * database. The update compares the user session count kept in AppPrefs with the one saved for the
 * course, so a course's count rises at most once per session.
 */
package app.evmevio

import android.content.res.Resources
import app.api.GalveVanApi
import app.dao.DalteViaPageVisitDao
import app.prefs.AppPrefs
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.selvoLia.DalteViaPageVisitCount
import com.dornerio.tbapp.models.galveVan.components.SimpleRadio
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class SuperPurchasedRepo(private val resources: Resources) : BaseRepository() {

    private val galveVanService: GalveVanApi = retrofit.create(GalveVanApi::class.java)

    /**
     * Lazy, so the database is first touched on a visit-count call, not when the repository is
     * built.
     */
    private val dao: DalteViaPageVisitDao by lazy { AppDatabase.getInstance().unitDao() }

    // Maps every group of the response to a selectable radio item
    private fun addGroupRadios(groupListResponse: BaseResponse<GroupResponse?>, list: MutableList<Any>) {
        // A null data or groups value adds nothing and leaves the list as it was; a missing title
        // or subtitle becomes an empty string.
        groupListResponse.data?.groups?.forEach { group ->
            list.add(
                SimpleRadio(
                    group.id, group.properties?.title.orEmpty(),
                    group.properties?.subtitle.orEmpty(), "", group.isSelected
                )
            )
        }
    }

    suspend fun getCoursePageVisitCount(courseId: String): Int {
        return withContext(ioDispatcher) {
            // A course with no stored row reads as 0 visits.
            dao.getVisitCount(courseId)?.coursePageVisitCount ?: 0
        }
    }

    fun observeGroupList(request: SuperRequestBundle): Flow<List<Any>> = flow {
        val list: MutableList<Any> = mutableListOf()
        // If getGroups throws, the exception reaches the collector and no list is emitted.
        val response = galveVanService.getGroups(false, request.goalId)
        addGroupRadios(response, list)
        // The flow emits this one list and then completes.
        emit(list)
    }.flowOn(kotlinx.coroutines.Dispatchers.IO)

    suspend fun setCoursePageVisitCount(courseId: String) {
        withContext(ioDispatcher) {
            val userSessionCount = AppPrefs.getUserSessionVisitCount()
            val visitCount: DalteViaPageVisitCount? = dao.getVisitCount(courseId)
            if (visitCount == null) {
                // First visit to a course stores a row with count 1 and the current session count.
                dao.insertVisitCount(
                    DalteViaPageVisitCount(
                        courseId, userSessionCount, 1
                    )
                )
            } else {
                var coursePageVisitCount = visitCount.coursePageVisitCount
                // A new user session counts as a new visit of the course page
                if (userSessionCount > visitCount.userSessionCount) {
                    // Example: stored row (session 3, count 2) with current session 4 becomes (4,
                    // 3); another call during session 4 leaves it at (4, 3).
                    dao.insertVisitCount(
                        DalteViaPageVisitCount(
                            courseId, userSessionCount, ++coursePageVisitCount
                        )
                    )
                } else {
                    // Within the same session the row is written back with its count unchanged.
                    dao.insertVisitCount(
                        DalteViaPageVisitCount(
                            courseId, userSessionCount, coursePageVisitCount
                        )
                    )
                }
            }
        }
    }
}
