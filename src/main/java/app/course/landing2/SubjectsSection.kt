/*
 * Renders a clickable rounded card that shows a syllabus name with a right-arrow icon at its end.
 * Tapping it runs the caller's callback and then posts the context and syllabus to
 * AnalyticsTracker. ConstraintLayout places the name and the arrow so that a long name stays clear
 * of the arrow.
 */
package app.course.landing2

import tracker.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerio.tbapp.resource_module.R
import daltevia.model.SuperSyllabus
import theme.titleStyle

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubjectsSection(
    modifier: Modifier = Modifier,
    subjects: SuperSyllabus,
    onCourseSyllabusClick: () -> Unit
) {
    // Read during composition because CompositionLocals cannot be accessed inside the onClick
    // lambda; this captured context is what gets posted with the analytics event.
    val context = LocalContext.current

    // The callback runs before the analytics post, so if onCourseSyllabusClick throws, no event is
    // posted.
    Surface(
        onClick = {
            onCourseSyllabusClick()
            AnalyticsTracker.post(Pair(context, subjects))
        },
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
        ) {
            val (title, arrow) = createRefs()
            Text(
                text = subjects.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Tying the title's end to the arrow's start with a 16dp gap makes the
                        // text area the row width minus the arrow and that gap.
                        end.linkTo(arrow.start, margin = 16.dp)
                        // fillToConstraints overrides the fillMaxWidth modifier and sizes the
                        // title to the span between the parent's start and the arrow's start.
                        width = Dimension.fillToConstraints
                    },
                color = MaterialTheme.colors.onSurface,
                style = titleStyle,
            )

            // The icon is decorative only, and its null contentDescription makes accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow_thin_rounded),
                contentDescription = null,
                modifier = Modifier
                    .size(11.dp)
                    .constrainAs(arrow) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }
}
