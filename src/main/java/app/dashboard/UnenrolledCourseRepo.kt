/*
 * Fetches all classes through CourseRepo and returns only the unenrolled ones as a plain list.
 * fetchAllClasses runs the request on the IO dispatcher with a fixed JSON projection and then
 * extracts the classes.
 */
package app.dashboard

import app.valtara.AppContextHolder

import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.AllClassesData
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CourseRepo

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class UnenrolledCourseRepo : BaseRepository() {
    /**
     * CourseRepo is built from the application's resources, so this repo needs no constructor
     * arguments.
     */
    private val classApi: CourseRepo = CourseRepo(AppContextHolder.getTBApplication().applicationContext.resources)

    private fun extractUnenrolledClasses(data: AllClassesData): List<Any> {
        return mutableListOf<Any>().apply {
            // If the data or its unenrolled list is null, the result is an empty list instead of
            // null.
            data.data?.unenrolledClasses?.let { addAll(it) }
        }
    }

    suspend fun fetchAllClasses(): List<Any> = withContext(ioDispatcher) {
        val allCourses = async { classApi.getAllClasses(classesQuery()) }
        val allCourseResponse = allCourses.await()
        return@withContext extractUnenrolledClasses(allCourseResponse)
    }


    /**
     * The projection asks for each class's titles, demo flag, logo, id and class type.
     */
    private fun classesQuery(): String {
        return "{\"UnenrolledClasses\": {\"class\": {\"titles\": 1,\"isDemoModuleAvail\": 1, \"courseLogo\": 1, \"_id\": 1, \"classProperties\": {\"classType\": " +
                "{\"type\": 1}}}}}"
    }
}
