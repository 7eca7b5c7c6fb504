/*
 * Renders one series lesson as a lazy-list item by calling MasterclassLanding.seriesLessonCard. It
 * passes a modifier from l0_2.m, the lesson cast to MasterclassUILessonItem, isSelected and
 * whether the series is enrolled by the user. Selection changes go through a
 * LessonSelectedCallback bound to the lesson and its index, and clicks go through a
 * LessonClickAction bound to the lesson.
 */
package masterclass.landing

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import l2.h_2
import s.l0_2
import androidx.compose.ui.Modifier

internal class SeriesLessonItem(
    private val lesson: Any,
    private val isSelected: Boolean,
    private val bits: Int,
    private val onSelectionChange: Function3<MasterclassUILessonItem, Int, Boolean, Unit>,
    private val index: Int,
    private val onLessonClick: Function1<MasterclassUILessonItem, Unit>
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        renderSeriesItem(item, composer, changedFlags)
    }
    fun renderSeriesItem(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        // 0x51 is the same mask as 81 in the other items: skipped only when the masked flags equal
        // 16 and the composer is skipping.
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = l0_2.m(Modifier, 0.0f, 0.0f, h_2.m(16f), h_2.m(16f), 3, null)
            val lessonItem = lesson as MasterclassUILessonItem
            // A null isSeriesEnrolledByUser counts as not enrolled.
            val seriesEnrolledByUser = lessonItem.isSeriesEnrolledByUser == true
            val onSelectionChange = onSelectionChange
            val lesson = lesson
            val index = index
            val onLessonClick = onLessonClick
            val lesson2 = lesson

            // The flags argument shifts bits right by 6, keeps mask 0x380 and always sets 0x40.
            // For example, bits = 0 gives 64, and bits = 57344 shifts to 896, which gives 896 or
            // 64 = 960.
            MasterclassLanding.seriesLessonCard(
                modifier,
                lessonItem,
                isSelected,
                seriesEnrolledByUser,
                LessonSelectedCallback(onSelectionChange, lesson, index),
                LessonClickAction(onLessonClick, lesson2),
                composer,
                bits shr 6 and 0x380 or 0x40,
                0
            )
        }
    }
}
