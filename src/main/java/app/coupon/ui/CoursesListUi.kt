/*
 * Shows the courses for one course id as a scrollable list of course cards, or a centered message
 * when there is no list. On first composition it asks the view model to load courses for the
 * educator. It then collects the view model's lessons state flow and recomposes whenever that
 * state changes. Each entry is copied into a GoalCourseModel and drawn by the shared card
 * renderer, and tapping a card opens DalteViaActivity for that course.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.goal.course.render as GoalCourseCard
import app.garvinor.viewmodels.DalteViaVideoViewModel
import app.ui.theme.resolveTextColor
import app.ui.typography.overline
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity

@Composable
fun CoursesListUi(viewModel :  DalteViaVideoViewModel, courseId : String?, educatorId : String) {
    // Because the key is Unit, loading runs once when this composable enters composition, not on
    // every recomposition. A later change to courseId or educatorId does not start a new load.
    LaunchedEffect(key1 = Unit) {
        // With a null courseId nothing is requested, so the state keeps whatever list it already
        // holds.
        courseId?.let {
            viewModel.loadCourses(educatorId, it)
        }
    }
    val model = viewModel.lessonsStateFlow.collectAsState()
    val context = LocalContext.current

    // Only a null list shows the message. An empty but non-null list skips this branch and
    // produces an empty column.
    if (model.value.coursesList == null) {
        Box(
            modifier = Modifier.fillMaxHeight()
        ) {
            Text(
                text = "No Courses Found",
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.resolveTextColor(),
                style = overline,
            )
        }
    }
    model.value.coursesList?.let {
        // Items are keyed by course.id, so ids must be unique within the list, because LazyColumn
        // rejects duplicate keys.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            modifier = Modifier.fillMaxWidth(),
            content = {
                items(
                    count = it.size,
                    key = { index ->
                        val course = it[index]
                        course.id
                    },
                    contentType = { null }
                ) { index ->
                    val course = it[index]
                    // Arguments are positional. The fourth is always empty, and the last is this
                    // screen's courseId, or an empty string when it is null.
                    val goalCourseModel = GoalCourseModel(
                        course.id,
                        course.courseName,
                        course.coachingName,
                        "",
                        course.img,
                        course.lessonsCount,
                        courseId ?: ""
                    )
                    val goalCourseCardBadgeDetails =
                        course.goalCourseCardBadgeDetails
                    // A badge with an empty ribbonText gets 6dp of top padding. Any other ribbon
                    // text, even a single space, gets 16dp.
                    val paddingTop = if (goalCourseCardBadgeDetails.ribbonText == "") 6 else 16

                    // The click passes the tapped course's id, the screen's courseId (or an empty
                    // string) and a fixed page name to the activity launcher.
                    GoalCourseCard(
                        course = goalCourseModel,
                        modifier = Modifier
                            .padding(start = 16.dp, top = paddingTop.dp, end = 16.dp ),
                        source = "",
                        thumbnailModifier = Modifier.size(105.dp, 59.dp),
                        badgeDetails = goalCourseCardBadgeDetails,
                        onClick = {
                            DalteViaActivity.launch(
                                context,
                                course.id,
                                courseId ?: "",
                                "FreeLessonVideoPage"
                            )

                        },
                    )
                }
            })
    }
}
