/*
 * Forwards each call to CoursesRepository unchanged. getAllList wraps the repository result in
 * RequestResult.Success and never returns any other RequestResult case.
 */
package testtab.domain

import app.courses.data.CoursesRepository
import com.dornerio.tbapp.network.RequestResult

class TestTabListUseCase(private val testRepoI: CoursesRepository) {
    fun fetchTabList(tabId: Int): List<Any> {
        return testRepoI.getCoursesPage(tabId)
    }

    suspend fun getAllList(path: String): RequestResult<List<Any>> {
        return RequestResult.Success(testRepoI.fetchCourses(path))
    }

    fun fetchSeriesList(version: Int): List<Any> {
        return testRepoI.getCourseList(version)
    }
}
