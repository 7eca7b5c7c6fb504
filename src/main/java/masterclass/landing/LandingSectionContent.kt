/*
 * Builds the landing header for one render. It turns the date into a label and works out from the
 * lesson lists and their enabled flags whether lessons are shown. Each header callback is passed
 * as a small action object bound to the view model. Because invoke reads State values during
 * composition, a change to any of them recomposes the header. Plain values and State holders are
 * both taken: hasSelectedTag and hasAnyEnrolledClasses use the plain selectedTag and
 * enrolledCount, while the header's selectedTag and hasLessons read the State ones.
 */
package masterclass.landing

import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.resource_module.R
import l2.l_2
import masterclass.landing2.MasterclassLandingViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The plain parameters are fixed when the object is built, so between recompositions of one
 * instance only the State parameters can change.
 */
internal class LandingSectionContent(
    private val date: Date?,
    private val isEnrolled: Boolean?,
    private val enrolledCount: Int?,
    private val selectedTag: MasterclassGroupingTag?,
    private val selectedTagState: State<MasterclassGroupingTag?>,
    private val bannerState: State<AppBannerData?>,
    private val enrolledCountState: State<Int?>,
    private val liveLessons: List<MasterclassUILessonItem>?,
    private val liveLessonsEnabledState: State<Boolean>,
    private val enrolledLessons: List<MasterclassUILessonItem>?,
    private val enrolledLessonsEnabledState: State<Boolean>,
    private val subtitle: String,
    private val showDivider: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val sizeState: MutableState<l_2>,
    private val positionState: MutableState<l_2>,
    private val indexState: MutableState<Int>,
    private val viewModel: MasterclassLandingViewModel,
    private val onTagSelected: (MasterclassGroupingTag) -> Unit,
    private val onDeeplink: (deeplinkParams: NorveRaDeeplinkParams) -> Unit,
    private val pendingState: MutableState<Boolean>,
) {

    /**
     * Must run inside composition, since it reads string resources and State values.
     */
    @Composable
    operator fun invoke() {
        // A null date falls back to the current time, so it is always labelled as today.
        val dateLabel = if (DateUtils.isToday((date ?: Date()).time)) {
            stringResource(id = R.string.today)
        } else {
            // Other dates become the day of the month followed by the full month name in the
            // default locale, so the 5th of March in an English locale gives "5 March".
            val calendar = Calendar.getInstance().apply {
                time = date ?: Date()
            }
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.getDefault()
            )
            "$day $month"
        }

        // A null isEnrolled counts as false and a null enrolledCount as zero. Each render builds
        // new action objects, except the two wrapped in remember, which are kept until their
        // MutableState key changes.
        MasterclassLandingHeader(
            date = dateLabel,
            selectedTag = selectedTagState.value,
            subtitle = subtitle,
            showDivider = showDivider,
            selectedIndex = indexState.value,
            isEnrolled = isEnrolled == true,
            hasAnyEnrolledClasses = (enrolledCount ?: 0) > 0,
            hasSelectedTag = selectedTag != null,
            banner = bannerState.value,
            // Needs a positive count, an enabled non-empty list, and more than 4 live or 2 enrolled lessons
            hasLessons = when {
                (enrolledCountState.value ?: -1) <= 0 -> false
                (liveLessons.isNullOrEmpty() || liveLessonsEnabledState.value.not()) &&
                    (
                        enrolledLessons.isNullOrEmpty() || enrolledLessonsEnabledState.value
                            .not()
                        ) -> false
                // This point is reached only with a positive count and at least one list that is
                // enabled and non-empty. The size tests here ignore the enabled flags. With at
                // most 4 live lessons the result rests on the enrolled list alone: 3 live and 3
                // enrolled gives true, 3 live and 2 enrolled gives false, and 5 live gives true.
                liveLessons.isNullOrEmpty() || liveLessons.size <= 4 -> !enrolledLessons.isNullOrEmpty() &&
                    enrolledLessons.size > 2
                else -> true
            },
            onPrimaryAction = onPrimaryAction,
            onSelectedTagAction = SelectedTagAction(viewModel = viewModel, onTagSelected = onTagSelected),
            onExplore = onSecondaryAction,
            onBannerAction = BannerDeeplinkHandler(viewModel = viewModel, onDeeplink = onDeeplink),
            onDateChange = DateSwitchListener(
                date = date,
                viewModel = viewModel,
                groupTagState = selectedTagState,
                source = subtitle,
                secondFlag = pendingState,
            ),
            onGoalChange = MySeriesSwitchListener(
                viewModel = viewModel,
                groupTagState = selectedTagState,
            ),
            onIndexChange = remember(sizeState) { SizeChangeListenerA(sizeState) },
            onPositionChange = remember(positionState) { SizeChangeListenerB(positionState) },
        )
    }
}
