/*
 * Declares the suspend calls that fetch masterclass lessons: one lists lessons for an exam,
 * subject and group tag from a start date, and one fetches lessons of a single masterclass series,
 * with defaults letting callers omit most filters.
 */
package masterclass

import com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID.MasterclassSeriesLessonResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse

interface MasterclassApi {
    /**
     * Callers may omit the end date, search text, batch and paging, which default to null, while
     * the free filter defaults to true and type to "free".
     */
    suspend fun getAllLessonsBetweenTwoDatesAndByGroupTag(
        startDate: String,
        endDate: String? = null,
        examId: String,
        subjectId: String,
        groupTag: String,
        search: String? = null,
        isFree: Boolean = true,
        batchId: Int? = null,
        type: String = "free",
        page: Int? = null,
        limit: Int? = null
    ): MasterclassLessonsResponse

    /**
     * Page defaults to 0 and limit to 1, so a call that passes only series id and live flag asks
     * for a single lesson.
     */
    suspend fun getMasterclassLessonByMcSeriesID(
        mcSeriesId : String,
        isLive : Boolean,
        lessonId : String = "",
        page : Int = 0,
        limit : Int = 1,
    ) : MasterclassSeriesLessonResponse
}
