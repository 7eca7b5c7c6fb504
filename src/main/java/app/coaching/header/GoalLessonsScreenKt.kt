/*
 * Lists a goal's lessons in a scrolling column above a full-width action button. The list gets
 * weight 1f, so it takes the height left over and keeps the button at the bottom. Tapping a card
 * calls the local openLesson, which starts the promoted video lesson activity. The button only
 * forwards to the caller's onBackClick.
 */
package app.coaching.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.auth.ui.ShapedIconButton
import app.beldarix.state.BeldaRixData
import app.beldarix.viewmodel.JallaTixViewModel
import app.ui.typography.Lime500
import app.ui.typography.Teal400
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.tb_super.ui.course.garviNor.SuperPromotedVideoLessonActivity
import educator.ui.LessonCard

@Composable
fun GoalLessonsScreen(
    viewModel: JallaTixViewModel,
    pageModel: BeldaRixData,
    goalId: String,
    goalTitle: String,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    val lessons = pageModel.lessons

    // Lessons without a module cannot be opened
    fun openLesson(model: LessonModel) {
        // When moduleId is null the tap returns silently, with no activity and no message.
        val moduleId = model.moduleId ?: return
        // The module is the entity and the lesson's own id the promoted lesson (as the educator
        // page's free lessons open it); the goal id comes from the screen, not from the lesson.
        SuperPromotedVideoLessonActivity.start(
            context = context,
            goalId = goalId,
            courseId = null,
            entityId = moduleId,
            promotedEntityLessonId = model.id,
            parentType = "class"
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The horizontal padding and the 16dp content padding add up, so cards sit 32dp in from
        // each side.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(16.dp)
        ) {
            // The spacer adds to the top content padding, giving 32dp above the first card.
            item { Spacer(modifier = Modifier.height(16.dp)) }

            // Items are indexed by position with no key, so any per-item state follows the index
            // if the list changes.
            items(
                count = lessons.size,
            ) { index ->
                val model = lessons[index]
                // The trailing lambda is the card's click handler; it passes the card's own model
                // to openLesson.
                LessonCard(lesson = model, modifier = Modifier.fillMaxWidth()) {
                    openLesson(model)
                }
                // Every card, the last included, is followed by this 12dp gap, so the space below
                // the last card is 12dp plus the 16dp bottom padding.
                Spacer(modifier = Modifier.height(12.dp))
            }

        }

        // Despite its name, onBackClick opens the zaltetia flow when used from the free
        // lessons screen.
        ShapedIconButton(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            text = "Explore Zaltetia For Free",
            backgroundColor = Teal400,
            textColor = Lime500,
            onClick = onBackClick
        )
    }
}
