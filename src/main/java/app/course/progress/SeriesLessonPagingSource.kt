/*
 * Pages the lessons of one masterclass series through MasterclassSeriesApi, with an integer key
 * that starts at startPage and advances by each page's lesson count. Before the page is returned,
 * each lesson gets the response's current time and, for skill courses, the skill-course flag. Any
 * exception becomes LoadResult.Error, including the one from an unsuccessful response.
 */
package app.course.progress

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.MasterclassSeriesApi

class SeriesLessonPagingSource(
    private val service: MasterclassSeriesApi,
    private val masterclassId: String,
    private var type: String,
    private var startPage: Int,
    private val isSkillCourse: Boolean
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: startPage
            val lessons = service.getLessonsOfASeries(masterclassId, type, page)
            val mcLessonsList = if (lessons.success && lessons.details?.lessons?.isNotEmpty() == true) {
                lessons.details.lessons.let {
                    it.forEach { lesson ->
                        lesson.curTime = lessons.curTime
                        if (isSkillCourse) {
                            lesson.isSkillCourse = isSkillCourse
                        }
                    }
                }
                // The cast hands on the response's own list, so the lessons stamped above are the
                // page data.
                lessons.details.lessons as MutableList<Any>
            } else if (lessons.success) {
                mutableListOf<Any>()
            } else {
                null
            }

            // The size is read from the response rather than mcLessonsList, but both agree
            // whenever the list is non-empty, which is the only case where nextKey is set.
            val currentPageSize = lessons.details?.lessons?.size ?: 0
            val nextKey = if (mcLessonsList.isNullOrEmpty() || page == page + currentPageSize) null
            else page + currentPageSize
            // Every later page points back to startPage rather than the previous key, e.g. keys 10
            // and 20 both get prevKey 0 when startPage is 0.
            val prevKey = if (page == startPage) null else startPage
            // A failed response leaves the list null, so this throws and the catch
            // returns LoadResult.Error; an empty successful response ends paging.
            LoadResult.Page(mcLessonsList!!, prevKey, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        TODO("Not yet implemented")
    }
}
