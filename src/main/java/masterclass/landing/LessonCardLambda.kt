/*
 * Composable content that draws one live lesson card. On a non-skipped run it decides whether the
 * lesson counts as live and keeps a LessonCheckedCallback wrapping onCheckedChange in a remembered
 * slot. It then calls LiveLessonCard with the item, the live flag as optedIn, isChecked as
 * showDefaultBadge, onClick and the remembered callback. The button type is always
 * LessonActionType.JOIN_SERIES.
 */
package masterclass.landing

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import app.schedule2.LessonActionType
import androidx.compose.runtime.Composable
import app.schedule2.LiveLessonCard
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.masterclass.schedule.MasterclassScheduleHelper

internal class LessonCardLambda(
    private val item: MasterclassUILessonItem,
    private val isChecked: Boolean,
    private val onClick: Function0<Unit>,
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val changed: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // This lambda takes no LazyItemScope and uses mask 0xb (bits 0, 1 and 3) with skip value
        // 2. For example, flags 2 on a skipping composer skip, while flags 3 render.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Live either by the lesson schedule or by its start time
            val live = item.isLiveAsPerLessonSchedule() ||
                MasterclassScheduleHelper.isTimePast(item.startTime ?: "") == true
            val actionType = LessonActionType.JOIN_SERIES
            val lessonItem = item
            val lessonChecked = isChecked
            val lessonClick = onClick
            val lessonCheckedCallback = onCheckedChange

            // The group key must stay constant so the remembered wrapper is found again on
            // recomposition; a new one is created only when the callback changes or the slot is
            // empty.
            composer.startReplaceableGroup(1157296644)

            // Reuse the remembered wrapper unless the callback changed
            val changedCallback = composer.changed(lessonCheckedCallback)
            val callback = composer.rememberedValue()
            val checkedCallback = if (!changedCallback && callback != Composer.Empty) {
                callback as Function1<Boolean, Unit>
            } else {
                LessonCheckedCallback(lessonCheckedCallback).also {
                    composer.updateRememberedValue(it)
                }
            }
            composer.endReplaceableGroup()

            // The paddings, dismissable, shape and trial text are left out, so they take
            // LiveLessonCard's defaults.
            val content: @Composable () -> Unit = {
                LiveLessonCard(
                    liveClassData = lessonItem,
                    showEarlyDefaultBadge = false,
                    optedIn = live,
                    showDefaultBadge = lessonChecked,
                    onClick = lessonClick,
                    onOptIn = null,
                    getActionListener = checkedCallback,
                    buttonType = actionType,
                )
            }
            // The content runs at once in this same composer with 0 as its flags.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
