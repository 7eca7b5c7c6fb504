/*
 * Stores a callback and a lesson so a no-argument tap handler can call onClick with that lesson.
 */
package educator.ui

import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel

internal class LessonTapAction(
    private val onClick: (LessonModel) -> Unit,
    private val lesson: LessonModel
) : () -> Unit {
    override fun invoke() {
        onClick(lesson)
    }
}
