package lessonlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import educator.ui.LessonCard

/**
 * A course page's free lessons: one row of lesson cards, scrolled sideways; a tap hands the
 * lesson to onItemClick.
 */
@Composable
fun Lessons(lessons: List<LessonModel>, onItemClick: (LessonModel) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(lessons.size) { index ->
            LessonCard(lesson = lessons[index], onClick = onItemClick)
        }
    }
}
