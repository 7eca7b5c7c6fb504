/*
 * Handles the date-switch sheet options. Any option other than CALENDAR moves the date one day
 * from date, or from now when date is null. It then reports the move as past or future, stores the
 * new date and refetches lessons for the current group tag. CALENDAR only sets secondFlag to true.
 */
package masterclass.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingViewModel
import java.util.Calendar
import java.util.Date

internal class DateSwitchListener(
    private val date: Date?,
    private val viewModel: MasterclassLandingViewModel,
    private val groupTagState: State<MasterclassGroupingTag?>,
    private val source: String,
    private val secondFlag: MutableState<Boolean>
) : (BottomSheetOption) -> Unit {
    override fun invoke(dateSwitchType: BottomSheetOption) = onDateSwitched(dateSwitchType)

    fun onDateSwitched(dateSwitchType: BottomSheetOption) {
        if (dateSwitchType != BottomSheetOption.CALENDAR) {
            val instance = Calendar.getInstance()
            instance.time = date ?: Date()
            // LEFT subtracts a day; every other non-calendar option adds one.
            instance.add(Calendar.DAY_OF_MONTH, if (dateSwitchType == BottomSheetOption.LEFT) -1 else 1)
            val value = groupTagState.value?.id ?: ""
            // The label compares the result with the current moment. A null date with LEFT gives
            // "dateChanged-Past"; with any other option it gives "dateChanged-Future".
            viewModel.trackCategoryClick(
                "dateChanged-" + (if (instance.time.before(Date())) "Past" else "Future"),
                value
            )
            viewModel.setSelectedDate(instance.time)
            viewModel.fetchLessonsByDateAndGroupTag(groupTagState.value?.id ?: "", source)
        } else {
            secondFlag.value = true
        }
    }
}
