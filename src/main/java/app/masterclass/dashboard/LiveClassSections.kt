/*
 * Draws a group of live-class lessons in Compose: a header with icon and title, then either a
 * spinner or a horizontal row of lesson cards, then an optional explore button. The caller owns
 * all state and receives every action through callbacks: opening a lesson, setting a reminder with
 * the lesson's index, and exploring. The explore callback gets a flag that tells the in-row View
 * all from the bottom button. LessonCard draws each card and hides its reminder button once a
 * reminder is set.
 */
package app.masterclass.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.resource_module.R

/** The live-class sections of the masterclass dashboards. */
object LiveClassSections {

    /**
     * One group of live lessons: its icon and title, the lessons as a row of cards (a tap opens
     * the lesson, "Remind me" sets a reminder), and the explore button. A single live class fills
     * the width; several scroll sideways, ending with "View all", which calls onExploreClick(true).
     */
    @Composable
    fun liveClassGroup(
        painter: Painter,
        title: String,
        lessons: List<MasterclassUILessonItem>,
        isLoading: Boolean,
        showExploreButton: Boolean,
        isSingleLiveClass: Boolean,
        onExploreClick: (Boolean) -> Unit,
        onLessonClick: (MasterclassUILessonItem) -> Unit,
        onRemindMeClick: (MasterclassUILessonItem, Int) -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painter, contentDescription = null, modifier = Modifier.size(24.dp))
                // An empty title leaves the icon alone in the header.
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.subtitle1,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
            // While loading, the lessons are not drawn at all and View all cannot appear.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
            } else {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // index is the lesson's position in lessons, so onRemindMeClick gets 0 for the
                    // first card. In single mode every card fills the row's width, so two lessons
                    // there scroll one full width each; otherwise each card is 280dp wide.
                    itemsIndexed(lessons) { index, lesson ->
                        LessonCard(
                            lesson = lesson,
                            modifier = if (isSingleLiveClass) Modifier.fillParentMaxWidth() else Modifier.width(280.dp),
                            onClick = { onLessonClick(lesson) },
                            onRemindMe = { onRemindMeClick(lesson, index) }
                        )
                    }
                    // The extra item follows the last card, so three lessons give the row four
                    // items. It passes true, while the bottom button passes false.
                    if (!isSingleLiveClass && lessons.isNotEmpty()) {
                        item {
                            TextButton(onClick = { onExploreClick(true) }) {
                                Text(text = stringResource(R.string.view_all))
                            }
                        }
                    }
                }
            }
            // This is independent of isLoading, so the button shows under the spinner too.
            if (showExploreButton) {
                TextButton(
                    onClick = { onExploreClick(false) },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(text = stringResource(R.string.explore_classes_for_you))
                }
            }
        }
    }

    @Composable
    private fun LessonCard(
        lesson: MasterclassUILessonItem,
        modifier: Modifier,
        onClick: () -> Unit,
        onRemindMe: () -> Unit,
    ) {
        // padding comes before clickable, so the 8dp sides sit outside the tap area. With the
        // row's 8dp spacing, adjacent cards are 8 + 8 + 8 = 24dp apart.
        Card(modifier = modifier.padding(horizontal = 8.dp).clickable(onClick = onClick), elevation = 2.dp) {
            Column(modifier = Modifier.padding(12.dp)) {
                // Null names render as empty text rather than failing. The name wraps to at most
                // two lines, then ends with an ellipsis.
                Text(
                    text = lesson.lessonName.orEmpty(),
                    style = MaterialTheme.typography.subtitle2,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(text = lesson.mcSeriesName.orEmpty(), style = MaterialTheme.typography.caption, maxLines = 1)
                Text(text = lesson.instructorName.orEmpty(), style = MaterialTheme.typography.caption, maxLines = 1)
                Text(text = lesson.scheduleString, style = MaterialTheme.typography.caption)
                // Null counts as not set, so the button shows for both null and false.
                if (lesson.reminderFlag != true) {
                    TextButton(onClick = onRemindMe) {
                        Text(text = stringResource(R.string.remind_me))
                    }
                }
            }
        }
    }
}
