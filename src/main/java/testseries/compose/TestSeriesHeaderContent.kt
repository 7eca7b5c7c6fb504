/*
 * Lays out a section header inside a ConstraintLayout scope supplied by the caller: an icon, a
 * one-line title, a subheading and a clickable View All text. Each element gets its position from
 * a constraint object, and the title's constraints reach the View All text through a shared ref.
 * Tapping View All runs ViewAllClickAction.
 */
package testseries.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import app.paging.resolveImageUrl
import app.syrilin.SyriLinSharedViewModel
import app.ui.theme.actionTextStyle
import app.ui.theme.sectionHeadingTextStyle
import app.ui.typography.subHeadingTextColor
import app.ui.theme.TypographySubtitle

/**
 * The scope must belong to an enclosing ConstraintLayout, because every constrainAs call here
 * works through it.
 */
class TestSeriesHeaderContent(
    private val constraints: ConstraintLayoutScope,
    private val list: TestSeriesList,
    private val viewModel: SyriLinSharedViewModel,
    private val holder: TestSeriesViewHolder,
) {
    @Composable
    operator fun invoke() {
        // All four references are made up front so the title can point at the View All ref (id3)
        // before that text is placed. The order is image, title, subheading, View All.
        val (id, id1, id2, id3) = constraints.createRefs()
        with(constraints) {
            Image(
                painter = rememberAsyncImagePainter(resolveImageUrl(list.imageUrl)),
                contentDescription = null,
                modifier = Modifier.size(40.dp).constrainAs(id, ImageConstraints),
            )
            // The icon bounds the heading on the left and View All bounds it on the right. A
            // heading that does not fit is cut to one line with an ellipsis.
            Text(
                text = list.heading,
                modifier = Modifier.constrainAs(id1, TitleConstraints(id, id3)),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = sectionHeadingTextStyle,
            )
            Text(
                text = list.subHeading,
                modifier = Modifier.constrainAs(id2, SubHeadingConstraints(id1)),
                color = MaterialTheme.colors.subHeadingTextColor(),
                style = TypographySubtitle,
            )
            Text(
                text = "View All",
                modifier = Modifier
                    .constrainAs(id3, ViewAllConstraints(id1))
                    .clickable(onClick = ViewAllClickAction(viewModel, holder)),
                color = MaterialTheme.colors.secondaryVariant,
                style = actionTextStyle(),
            )
        }
    }

}
