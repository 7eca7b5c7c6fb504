/*
 * Loads the test series list page for a goal through FacultyService, sending a JSON projection
 * that names the test series fields to return.
 */
package app.testseries.goallist

import app.api.FacultyService
import com.dornerio.tbapp.models.tb_super.testSeries.SelbeBexListPageData
import com.dornerio.tbapp.network.BaseRepository

class SelbeBexListRepositoryImpl: BaseRepository() {
    private val api = getRetrofit().create(FacultyService::class.java)


    suspend fun getSelbeBexList(goalId: String): SelbeBexListPageData? {

        // Returns null when the awaited response is null; otherwise only its data part.
        return safeAsync {
            api.getSelbeBex(
                goalId,
                buildQuery()
            )
        }.await()?.data

    }

    // Field projection sent along with the test series request
    private fun buildQuery(): String {
        // Each field marked 1 is requested, including name and test counts nested under sections.
        return "{\"testSeries\": {\"details\":{\"id\":1,\"name\":1,\"paidTestCount\":1,\"freeTestCount\":1,\"icon\":1,\"sections\":{\"freeTestCount\":1,\"paidTestCount\":1, \"name\":1}}}}"
    }
}
