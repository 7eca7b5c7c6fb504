/*
 * Turns a lesson list into one lazy-list entry whose row clicks record analytics and then open the
 * promoted video lesson screen. A click acts only when the lesson's moduleId, the page's goalMeta,
 * its goalId and the lesson id are all present; if any is missing, the click does nothing.
 */
package app.course.landing2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import lessonlist.Lessons
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.tb_super.ui.course.garviNor.SuperPromotedVideoLessonActivity
import daltevia.model.DalteViaPageUiModel

class LessonsItem(
    private val lessons: List<LessonModel>,
    private val pageModel: DalteViaPageUiModel,
    private val context: Context,
    private val courseId: String
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Lessons(lessons = lessons, onItemClick = {
            it.moduleId?.let { moduleId ->
                pageModel.goalMeta?.let { goalMeta ->
                    val goalId = goalMeta.goalId
                    if (goalId != null) {
                        val id = it.id
                        if (id != null) {
                            // The course name falls back to the literal text "null" when
                            // courseOverView is missing, so tracking still fires.
                            trackEntityExplored(
                                pageModel.courseOverView?.courseName ?: "null",
                                goalMeta.goalTitle,
                                context,
                                "FreeClassClicked",
                                it.lessonName
                            )
                            trackLessonClick(lesson = it, pageModel, courseId, context)
                            // The screen opens only after both tracking calls, and gets the goal,
                            // course, module and lesson ids with the "class" tag.
                            SuperPromotedVideoLessonActivity.start(
                                context,
                                goalId,
                                courseId,
                                moduleId,
                                id,
                                "class"
                            )
                        }
                    }
                }
            }
        })
    }
}
