/*
 * Pages lessons for one category from MasterclassSeriesApi, keyed by an integer offset starting at
 * startPage. Each load stamps the response's current time onto its lessons and, for skill courses,
 * the skill-course flag. The next key advances by the number of lessons returned. I/O, HTTP and
 * null-pointer failures become LoadResult.Error, including the one raised for an unsuccessful
 * response.
 */
package app.course.progress

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.MasterclassSeriesApi
import retrofit2.HttpException
import java.io.IOException

class MasterclassLessonPagingSource(
    private val service: MasterclassSeriesApi,
    private var startPage: Int,
    private var type: String,
    private val categoryId: String,
    private val isSkillCourse: Boolean
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: startPage
            // The fourth argument is true only when categoryId is the empty string.
            val lessons = service.getAllLessons(categoryId, type, page, categoryId == "", isSkillCourse = isSkillCourse)
            // Lessons are used only when the call succeeded and returned at least one; an empty
            // success ends paging, a failure leaves the list null.
            val lessonsList = if (lessons.success && lessons.details?.lessons?.isNotEmpty() == true) {
                lessons.details.bindCurTimeInEachLesson(lessons.curTime)
                val list = lessons.details.lessons
                if (isSkillCourse) {
                    lessons.details.bindSkillCourseFlagInEachLesson(isSkillCourse)
                }
                list
            } else if (lessons.success) {
                emptyList()
            } else {
                null
            }

            val currentPageSize = lessonsList?.size ?: 0
            // Paging stops on an empty page; otherwise the key grows by the page size, e.g. key 20
            // with 10 lessons gives next key 30.
            val nextKey = if (lessonsList.isNullOrEmpty() || page == page + currentPageSize) null
            else page + currentPageSize
            // page == page always holds, so prevKey is always null and this source pages forward
            // only.
            val prevKey = if (page == page) null else page
            // The !! throws for an unsuccessful response, and the NullPointerException catch below
            // turns it into an Error.
            LoadResult.Page(lessonsList!!, prevKey, nextKey)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: NullPointerException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // The anchor position, an item index, is returned directly as the refresh key.
        return state.anchorPosition
    }
}
