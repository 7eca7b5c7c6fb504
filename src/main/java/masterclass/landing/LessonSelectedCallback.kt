/*
 * Selection callback bound to one lesson and its index. Each call forwards the lesson, cast to
 * MasterclassUILessonItem, together with the stored index and the new value. For example, index 2
 * and true give onSelectionChange(lesson, 2, true).
 */
package masterclass.landing

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import kotlin.jvm.internal.Lambda

internal class LessonSelectedCallback(
    private val onSelectionChange: Function3<MasterclassUILessonItem, Int, Boolean, Unit>,
    private val lesson: Any,
    private val index: Int
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    fun invokeWithSelection(selected: Boolean) {
        onSelectionChange.invoke(lesson as MasterclassUILessonItem, index, selected)
    }

    override fun invoke(selected: Boolean) {
        invokeWithSelection(selected)
    }
}
