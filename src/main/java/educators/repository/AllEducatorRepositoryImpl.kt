/*
 * Fetches a goal's subjects and its educator lists through one FacultyService built from the base
 * Retrofit instance. Each call unwraps the response's data, or returns null when the awaited
 * result is null.
 */
package educators.repository

import app.api.FacultyService
import com.dornerio.tbapp.models.tb_super.faculty.AllEducatorPageData
import com.dornerio.tbapp.models.tb_super.faculty.GoalSubjectData
import com.dornerio.tbapp.network.BaseRepository

class AllEducatorRepositoryImpl : BaseRepository() {
    private val allEducatorService = getRetrofit().create(FacultyService::class.java)

    suspend fun getGoalSubjects(goalId: String): GoalSubjectData? = safeAsync {
        allEducatorService.getGoalSubjects(goalId = goalId)
    }.await()?.data

    suspend fun getAllGoalFaculties(goalId: String, targetExam: String): AllEducatorPageData? = safeAsync {
        // "allFaculty" filters by the given subject id, while the popular call passes no subId.
        allEducatorService.getGoalFaculties(goalId = goalId, type = "allFaculty", subId = targetExam)
    }.await()?.data

    suspend fun getPopularGoalFaculties(goalId: String): AllEducatorPageData? = safeAsync {
        allEducatorService.getGoalFaculties(goalId = goalId, type = "popular")
    }.await()?.data
}
