/*
 * Lays out a course summary inside a ConstraintLayout scope supplied by the caller: a cropped,
 * rounded thumbnail pinned to the left, and a column to its right holding the course name, an
 * optional faculty and language line, and an optional video count. The class is built with the
 * scope and then invoked as a composable. Each invocation resets the scope, declares its
 * constraints again, and compares the scope's helper hash before and after. The caller's
 * onHelpersChanged callback runs only when that hash differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.goal.course

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.paging.ImageLoader.getImageUrl
import app.ui.theme.bodyTextStyle
import app.ui.theme.secondaryTextColor
import app.ui.theme.titleTextStyle
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel
import com.dornerio.tbapp.resource_module.R

/**
 * Holds the scope, callback, course and modifier between construction and invoke; the passed
 * modifier is applied only to the thumbnail image, while the column starts from a fresh Modifier.
 */
class CourseInfoContent(
    private val scope: ConstraintLayoutScope,
    changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val course: GoalCourseModel,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        // The hash is read before reset so that the value left by this pass can be compared
        // against what the previous pass produced.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clearing the scope first means only the constraints declared below take effect for this
        // pass.
        scope.reset()
        with(scope) {
            val (thumbnail, details, extraRef) = createRefs()

            val photo = course.photo
            // When the course has no photo, a null model is passed to the painter instead of
            // building a URL.
            Image(
                rememberAsyncImagePainter(if (photo != null) getImageUrl(photo) else null),
                "",
                modifier
                    .clip(RoundedCornerShape(10.dp))
                    .constrainAs(thumbnail) {
                        // Top and bottom are both linked to the parent, with margins of 18.dp and
                        // 10.dp, so the thumbnail sits vertically between those two margins.
                        top.linkTo(parent.top, 18.dp)
                        start.linkTo(parent.start, 10.dp)
                        bottom.linkTo(parent.bottom, 10.dp)
                    },
                contentScale = ContentScale.Crop
            )

            // With fillToConstraints, the column spans from 8.dp past the thumbnail's end to 8.dp
            // before the parent's end, so long names are cut to two lines with an ellipsis rather
            // than pushed past the edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(details) {
                        top.linkTo(parent.top, 18.dp)
                        start.linkTo(thumbnail.end, 8.dp)
                        end.linkTo(parent.end, 8.dp)
                        width = Dimension.fillToConstraints
                    }
            ) {
                Text(
                    text = course.courseName,
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleTextStyle
                )

                // The line shows when either value is present, and a missing side becomes empty
                // text; for example, a null faculty with language "Hindi" renders as " • Hindi".
                if (!course.facultyName.isNullOrEmpty() || !course.courseLanguage.isNullOrEmpty()) {
                    Text(
                        text = "${course.facultyName ?: ""} \u2022 ${course.courseLanguage ?: ""}",
                        modifier = Modifier.padding(start = 8.dp, top = 10.dp),
                        color = secondaryTextColor,
                        textAlign = TextAlign.Start,
                        style = bodyTextStyle
                    )
                }

                // The count is a string, and toIntOrNull turns non-numeric text into 0: "12" shows
                // "12+" fully opaque, while "0" or "abc" leaves the row at alpha 0 but still
                // taking its 10.dp top padding and text height.
                val videoLessonCount = course.videoLessonCount
                if (videoLessonCount != null) {
                    // Hidden but still laid out when there are no videos
                    Row(
                        modifier = Modifier
                            .alpha(if ((videoLessonCount.toIntOrNull() ?: 0) > 0) 1f else 0f)
                            .padding(top = 10.dp)
                    ) {
                        Text(
                            text = "$videoLessonCount+",
                            modifier = Modifier.padding(start = 8.dp),
                            color = MaterialTheme.colors.onBackground,
                            textAlign = TextAlign.Start,
                            style = bodyTextStyle
                        )
                        Text(
                            text = stringResource(R.string.videos),
                            modifier = Modifier.padding(start = 2.dp),
                            color = secondaryTextColor,
                            textAlign = TextAlign.Start,
                            style = bodyTextStyle
                        )
                    }
                }
            }
        }
        // Runs after all constraints above are declared, so the comparison sees the full helper
        // set for this pass.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
