/*
 * Click handler bound to one lesson: each call casts lesson to MasterclassUILessonItem and passes
 * it to onLessonClick. A lesson of another type throws only when clicked.
 */
package masterclass.landing

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import kotlin.jvm.internal.Lambda

internal class LessonClickAction(
    private val onLessonClick: Function1<MasterclassUILessonItem, Unit>,
    private val lesson: Any
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        openLesson()
    }

    fun openLesson() {
        onLessonClick.invoke(lesson as MasterclassUILessonItem)
    }
}
