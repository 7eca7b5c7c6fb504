package app.masterclass.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.schedule2.LessonActionType
import app.schedule2.LiveLessonCard
import app.masterclass.schedule.MasterclassScheduleHelper
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import masterclass.lesson.model.SeriesViewType

/**
 * The series' lesson list: a lesson card per lesson, titled with the lesson's name (a tap opens it),
 * and, when the list ends with the stay-tuned marker, the stay-tuned footer.
 */
internal class LessonListBuilder(
    private val lessons: List<Any>,
    private val onLessonClick: (MasterclassUILessonItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(lessons) { item ->
            when (item) {
                // each row names its class (the card above names the series); a class not yet started has nothing to watch
                is MasterclassUILessonItem -> LiveLessonCard(
                    liveClassData = item.copy(mcSeriesName = item.lessonName),
                    optedIn = item.isLiveAsPerLessonSchedule() || MasterclassScheduleHelper.isTimePast(item.startTime.orEmpty()) == true,
                    onClick = { onLessonClick(item) },
                    onOptIn = null,
                    getActionListener = null,
                    buttonType = LessonActionType.OPEN_LESSON_OR_VIDEO
                )
                SeriesViewType.TYPE_STAY_TUNED_BOTTOM_VIEW -> JumpToTodaySlots.jumpSpacer(this)
            }
        }
    }
}
