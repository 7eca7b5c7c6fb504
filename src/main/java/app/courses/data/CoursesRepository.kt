/*
 * Contract for loading course lists by exam id, page id or count.
 */
package app.courses.data

interface CoursesRepository {
    suspend fun fetchCourses(examId: String): List<Any>
    fun getCoursesPage(pageId: Int): List<Any>
    fun getCourseList(count: Int): List<Any>
}
