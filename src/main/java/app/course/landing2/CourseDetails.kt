/*
 * Draws the landing page's head as one column on the surface colour, with 72dp of top padding. The
 * course name is always drawn. The goal title, the coaching name and the two language lines are
 * each left out when null or empty. The feature rows follow in the order classFeatures gives them.
 */
package app.course.landing2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.syrilin.SyriLinSharedViewModel
import daltevia.model.CourseDetailsModel
import goal.GoalMeta
import theme.body2
import theme.h16Bold

/**
 * Head of the course landing page: the goal, the course name and coaching, its languages and
 * the course's features (name and value per row). Nothing is drawn without course data.
 */
@Composable
fun CourseDetails(
    courseData: CourseDetailsModel?,
    goalMeta: GoalMeta?,
    sharedViewModel: SyriLinSharedViewModel
) {
    // Returning before anything is emitted means a null model leaves no empty padded box behind.
    if (courseData == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(start = 16.dp, top = 72.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // A null goal meta, a null title and an empty title all skip this line.
        goalMeta?.goalTitle?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, style = body2, color = MaterialTheme.colors.primary)
        }
        Text(text = courseData.courseName, style = h16Bold(), color = MaterialTheme.colors.onSurface)
        courseData.coachingName?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, style = body2, color = MaterialTheme.colors.onSurface)
        }
        // The 8dp gap is drawn even when no language or feature line follows it.
        Spacer(modifier = Modifier.height(8.dp))
        if (courseData.courseLanguage.isNotEmpty()) {
            Text(text = "Class language: ${courseData.courseLanguage}", style = body2, color = MaterialTheme.colors.onSurface)
        }
        if (courseData.materialLanguage.isNotEmpty()) {
            Text(text = "Material language: ${courseData.materialLanguage}", style = body2, color = MaterialTheme.colors.onSurface)
        }
        // Each feature is split into name and value and drawn value first, with the name after a
        // space. For example, name "Live classes" with value "120" shows "120 Live classes".
        courseData.classFeatures.forEach { (name, value) ->
            Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
                Text(text = value, style = body2, color = MaterialTheme.colors.onSurface)
                Text(text = " $name", style = body2, color = MaterialTheme.colors.onSurface)
            }
        }
    }
}
