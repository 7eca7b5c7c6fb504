package dashboard

import android.content.res.Resources
import com.dornerio.tbapp.repo.repositories.CourseRepo

/**
 * The exams (targets) of a target super group for the course exam list, ten a page
 * (api/v1/tsg/{id}/targets through CourseRepo.getCourseExamContent). It keeps the rows loaded so
 * far: the first page replaces them, each next page is appended and also kept as the latest
 * expanded rows.
 */
class AccessInfoUseCase(private val resources: Resources) {

    private val courseRepo = CourseRepo(resources)
    private val courseItems: MutableList<Any> = ArrayList()
    private var expandedItems: List<Any>? = null

    /** The resources the screen's ExamRepo is built on. */
    fun getService(): Resources = resources

    fun getCourseItems(): MutableList<Any> = courseItems

    fun getExpandedItems(): List<Any>? = expandedItems

    suspend fun fetchCourseExamList(targetId: String, targetName: String, pageNo: Long): MutableList<Any> {
        val targets = fetchTargets(targetId, pageNo * PAGE_SIZE)
        courseItems.clear()
        courseItems.addAll(targets)
        expandedItems = null
        return courseItems
    }

    /** Appends the targets after the first skip ones (the exam rows already shown). */
    suspend fun fetchNextPage(targetId: String, skip: Long) {
        val targets = fetchTargets(targetId, skip)
        courseItems.addAll(targets)
        expandedItems = targets
    }

    private suspend fun fetchTargets(targetId: String, skip: Long): List<Any> =
        courseRepo.getCourseExamContent(targetId, skip).data?.targets.orEmpty()

    private companion object {
        const val PAGE_SIZE = 10L
    }
}
