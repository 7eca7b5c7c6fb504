/*
 * Draws a two-tab Overview/Syllabus header as a lazy-list entry, where the tabs act as click
 * triggers and do not switch content. Overview only records an explore event. Syllabus scrolls the
 * shared list state, then posts a curriculum lead and records an explore event. Apart from the
 * scroll, both handlers need goalMeta and courseOverView to be present before they do anything.
 */
package app.course.landing2

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import app.lead.LeadData
import app.lead.LeadGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import daltevia.model.DalteViaPageUiModel

class SyllabusItem(
    val pageModel: DalteViaPageUiModel,
    val context: Context,
    val scope: CoroutineScope,
    val scrollState: LazyListState,
    val courseId: String
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Surface {
            // The selection is fixed at index 0 and never updated, so Overview always renders as
            // selected whichever tab is tapped.
            TabRow(
                selectedTabIndex = 0,
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.primary
            ) {
                Tab(
                    selected = true,
                    onClick = {
                        pageModel.goalMeta?.let { goalMeta ->
                            pageModel.courseOverView?.let {
                                // Unlike the sibling handlers, there is no "null" fallback here:
                                // without courseOverView the event is skipped.
                                trackEntityExplored(
                                    it.courseName,
                                    goalMeta.goalTitle,
                                    context,
                                    "OverviewClicked",
                                    "Overview"
                                )
                            }
                        }
                    },
                    modifier = Modifier.size(48.dp),
                    selectedContentColor = MaterialTheme.colors.primary,
                    unselectedContentColor = MaterialTheme.colors.onPrimary
                ) {
                    Text(text = "Overview")
                }

                Tab(
                    selected = false,
                    onClick = {
                        scope.launch {
                            // scrollToItem suspends, so it runs in the caller's coroutine scope,
                            // and the lead and tracking below do not wait for the scroll to
                            // finish.
                            scrollState.scrollToItem(5)
                        }
                        pageModel.goalMeta?.let { goalMeta ->
                            pageModel.courseOverView?.let {
                                val goalId = goalMeta.goalId
                                // The lead body is built by hand here with the same action string
                                // that the curriculum handlers pass to postJoinGoalLead, marking
                                // the course as the product and the goal as its parent.
                                val postLeadBody = PostLeadBody()
                                postLeadBody.action = "course_curriculum_clicked"
                                postLeadBody.prodId = courseId
                                postLeadBody.parentId = goalId
                                postLeadBody.prodType = "course"
                                postLeadBody.type = "goal"
                                LeadGenerator.generate(LeadData.PostLeadData(postLeadBody))
                                // Tracking follows the lead, so both run only when both goal and
                                // course data exist.
                                trackEntityExplored(
                                    it.courseName,
                                    goalMeta.goalTitle,
                                    context,
                                    "SyllabusClicked",
                                    "Syllabus"
                                )
                            }
                        }
                    },
                    modifier = Modifier.size(48.dp),
                    selectedContentColor = MaterialTheme.colors.primary,
                    unselectedContentColor = MaterialTheme.colors.onPrimary
                ) {
                    Text(text = "Syllabus")
                }
            }
        }
    }
}
