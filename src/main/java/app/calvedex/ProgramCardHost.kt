/*
 * Draws one program card as a full-width ConstraintLayout. A text column is pinned to the
 * top-start corner and a right-arrow image is pinned to the end edge. The column shows the course
 * name and the average salary, and each line appears only when its model field is non-null. The
 * modifier passed in by the caller is used as the base for the host and also for every child
 * inside it, so whatever it carries is applied to each of them as well.
 */
package app.calvedex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.isDarkTheme
import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import com.dornerio.tbapp.resource_module.R
import app.ui.typography.grey700
import app.ui.typography.overline
import app.ui.typography.titleBold

internal class ProgramCardHost(
    private val modifier: Modifier,
    private val model: NewProgramCardDataModel
) {

    @Composable
    operator fun invoke() {
        // The two padding calls stack, so the card ends up with 20dp at the start, 12dp at the end
        // and 2dp on the top and bottom.
        val cardHostModifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(10.dp, 2.dp, 2.dp, 2.dp)
            .padding(start = 10.dp, end = 10.dp)

        ConstraintLayout(modifier = cardHostModifier) {
            // Two references are created, one for the text column and one for the arrow image.
            val (startRef, endRef) = createRefs()

            Column(
                modifier = modifier
                    .constrainAs(startRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .wrapContentWidth()
                    .wrapContentHeight()
            ) {
                // A course name longer than one line is cut off, because maxLines is set to 1.
                model.courseName?.let {
                    Text(
                        text = it,
                        modifier = modifier.wrapContentWidth().wrapContentHeight(),
                        color = MaterialTheme.colors.onPrimary,
                        maxLines = 1,
                        style = titleBold
                    )
                }
                // The spacer is always drawn, even when one or both of the text lines are missing.
                Spacer(modifier = modifier.height(4.dp))
                // The label is built by string templating, so a salary of 5000 is shown as "Avg
                // Salary 5000".
                model.salary?.let {
                    Text(
                        text = "Avg Salary $it",
                        modifier = modifier.wrapContentWidth().wrapContentHeight(),
                        color = if (isDarkTheme()) {
                            Color.White
                        } else {
                            grey700
                        },
                        fontWeight = FontWeight.Medium,
                        style = overline
                    )
                }
            }
            // The image's content description is empty.
            Image(
                painter = painterResource(R.drawable.right_arrow),
                contentDescription = "",
                modifier = modifier
                    .constrainAs(endRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .wrapContentSize()
            )
        }
    }
}
