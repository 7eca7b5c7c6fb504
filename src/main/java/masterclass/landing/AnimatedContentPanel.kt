/*
 * Shows a calendar in a translucent grey full-width box whose content sits at the bottom and
 * slides vertically in and out with the enclosing AnimatedVisibility. Tapping the box, dismissing
 * the calendar or picking a date all set the shared firstFlag to false. Picking a date also logs
 * an analytics event, stores the date in the view model and then fetches lessons for the current
 * grouping tag and the fixed tagId.
 */
package masterclass.landing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.MasterclassLandingScreenCalendar
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import java.util.Date
import masterclass.landing2.MasterclassLandingViewModel
import app.ui.typography.ThemeColors

/**
 * groupingTag is read as State at click time, so each date pick uses the tag current at that
 * moment rather than the one present when the panel was built.
 */
class AnimatedContentPanel(
    private val firstFlag: MutableState<Boolean>,
    private val date: Date,
    private val viewModel: MasterclassLandingViewModel,
    private val groupingTag: androidx.compose.runtime.State<MasterclassGroupingTag?>,
    private val tagId: String
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = with(scope) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 0.dp)
                .background(ThemeColors.BorderGrey.copy(alpha = 0.7f))
                .clickable {
                    // A tap anywhere on the box outside the calendar's own handling clears
                    // firstFlag.
                    firstFlag.value = false
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            MasterclassLandingScreenCalendar(
                date = date,
                modifier = Modifier.padding(0.dp).animateEnterExit(
                    enter = slideInVertically { it },
                    exit = slideOutVertically { it }
                ),
                representedDateChanged = {
                    firstFlag.value = false
                    viewModel.trackCategoryClick(
                        "dateChanged-byCalendar-" + if (it.before(Date())) "Past" else "Future",
                        groupingTag.value?.id.orEmpty()
                    )
                    viewModel.setSelectedDate(it)
                    viewModel.fetchLessonsByDateAndGroupTag(groupingTag.value?.id.orEmpty(), tagId)
                },
                onDismiss = {
                    firstFlag.value = false
                }
            )
        }
    }
}
