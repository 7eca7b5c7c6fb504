/*
 * Draws a test-series card's content inside a ConstraintLayout by creating three references, for
 * the header band, the avatar and the text column, and attaching each composable to one of them
 * with constrainAs. Data flows one way. The card supplies the image, title, test count and
 * subjects, and the UI model supplies the goal title and the button label. The join callback,
 * parameter and context are passed untouched into the button's click action. The class keeps no
 * state of its own, and invoke must run inside a ConstraintLayout content lambda so that the
 * references belong to that layout.
 */
package app.coaching

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.paging.buildImageUrl
import coil.compose.rememberAsyncImagePainter
import testseries.TestSeriesCard
import app.forms.DottedLine
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import theme.AppTypography
import app.ui.typography.ThemeColors

/**
 * Content block of a ConstraintLayout card for a test series: a tinted header band, a round
 * avatar, then a column with the title, test count, a two-per-row subject list, an "Included in"
 * line and a join button. It is run as the layout's content lambda on its ConstraintLayoutScope.
 */
class TestSeriesContent(
    private val card: TestSeriesCard,
    private val uiModel: TestSeriesLockedDialogFragmentUIModel,
    private val onJoin: () -> Unit,
    private val joinParam: String,
    private val context: Context
) {

    /**
     * As an operator, an instance can be called like a function with the layout scope, so the
     * layout can pass it straight in as its content.
     */
    @Composable
    operator fun invoke(layoutScope: ConstraintLayoutScope) {
        // Running inside the scope lets createRefs and constrainAs resolve against this layout, so
        // the references created here are tied to that one ConstraintLayout.
        with(layoutScope) {
            // createRefs hands out references in order. Only the first three are taken, and each
            // one is given to exactly one composable below.
            val refs = createRefs()
            val imageRef = refs.component1()
            val backgroundRef = refs.component2()
            val contentRef = refs.component3()
            // The band's shadow is 2dp in the light theme and 6dp in the dark one.
            val elevation = if (MaterialTheme.colors.isLight) 2.dp else 6.dp
            // The outer column carries the band ref and is pinned to the parent's top.
            Column(
                modifier = Modifier.fillMaxWidth().shadow(elevation).constrainAs(backgroundRef, ConstrainToParentStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (MaterialTheme.colors.isLight) {
                    // Light theme: a 60dp band from white to a pale blue, with a matching 1.5dp
                    // gradient border.
                    Box(
                        Modifier.height(60.dp).fillMaxWidth()
                            .border(
                                1.5.dp,
                                Brush.verticalGradient(
                                    0.0f to Color(4294967295L),
                                    1.0f to Color(4291615743L)
                                ),
                                RectangleShape
                            )
                            .background(
                                Brush.verticalGradient(
                                    0.0f to Color(4294967295L),
                                    1.0f to Color(4293981439L)
                                )
                            )
                    )
                } else {
                    // Dark theme: a flat band in the secondary colour.
                    Box(Modifier.height(60.dp).fillMaxWidth().background(MaterialTheme.colors.secondary))
                }
            }
            // The avatar's 3dp ring uses a fixed colour in the dark theme and the theme's grey in
            // the light one.
            val borderColor = if (!MaterialTheme.colors.isLight) Color(4282072384L) else ThemeColors.getGrey50()
            // The avatar loads from the card's image, resolved to a full image URL.
            val imagePainter = rememberAsyncImagePainter(card.image?.let { buildImageUrl(it) })
            // The image is clipped to a circle before the shadow and border are applied, so the
            // photo and the ring share the same circle. ContentScale.Crop fills the 68dp square
            // and cuts off whatever overflows it.
            Image(
                imagePainter,
                "",
                Modifier.height(68.dp).width(68.dp)
                    .clip(CircleShape)
                    .shadow(2.dp, CircleShape)
                    .border(3.dp, borderColor, CircleShape)
                    .constrainAs(imageRef, ConstrainTextBlock),
                contentScale = ContentScale.Crop
            )
            // The title constraint block depends on imageRef, so it is rebuilt only when that
            // reference changes.
            val titleConstraints = remember(imageRef) { ConstrainTitle(imageRef) }
            // The text column is placed by the title constraints, which are built from the
            // avatar's reference, so the column is laid out relative to the avatar.
            Column(
                modifier = Modifier.constrainAs(contentRef, titleConstraints),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    card.title.toString(),
                    Modifier.padding(start = 16.dp, end = 16.dp),
                    MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = AppTypography.getTitleSmall()
                )
                // Shows the raw count with a fixed suffix, so a count of 1 reads "1 Tests".
                Text(
                    "${card.testCount} Tests",
                    Modifier.padding(top = 4.dp),
                    ThemeColors.getAmber400b(),
                    textAlign = TextAlign.Start,
                    style = AppTypography.getHeadlineSmall()
                )
                Spacer(Modifier.height(22.dp))
                // The dotted look comes from clipping a plain divider to the DottedLine shape with
                // a 10dp step. Its bottom padding spaces it from the first subject row.
                Divider(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp).clip(DottedLine(10.dp)))
                // Two subjects a row; the loop runs once per row that holds at least one
                // subject.
                val subjects = card.subjects
                // Rounds the subject count up to whole rows. For example, 5 subjects give (5+1)/2
                // = 3 rows and 4 give 2. A null or empty list gives 0, so no rows are drawn and
                // the two dividers sit next to each other.
                val rows = ((subjects?.size ?: 0) + 1) / 2
                // index points at the left cell of the current row and moves forward by two per
                // row. It is a plain local var, so it starts again at 0 each time the column
                // recomposes.
                var index = 0
                for (row in 0 until rows) {
                    Row(
                        Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each cell carries weight 1, so when a row has two cells they split its
                        // width equally.
                        if (index < (card.subjects?.size ?: 0)) {
                            Row(
                                Modifier.weight(1.0f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SubjectDot()
                                Spacer(Modifier.width(10.dp))
                                Text(
                                    card.subjects?.get(index).toString(),
                                    color = MaterialTheme.colors.onSurface,
                                    textAlign = TextAlign.Start,
                                    style = AppTypography.getHeadlineSmall()
                                )
                            }
                        }
                        val next = index + 1
                        // The right cell is skipped on the last row of an odd-length list. With 5
                        // subjects, row 2 has index 4 and next 5, and the check 5 < 5 fails, so
                        // subject 4 is drawn alone and, as the only weighted child, spans the
                        // whole row.
                        if (next < (card.subjects?.size ?: 0)) {
                            Row(
                                Modifier.weight(1.0f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SubjectDot()
                                Spacer(Modifier.width(10.dp))
                                Text(
                                    " " + card.subjects?.get(next),
                                    color = MaterialTheme.colors.onSurface,
                                    textAlign = TextAlign.Start,
                                    style = AppTypography.getHeadlineSmall()
                                )
                            }
                        }
                        // Moves past both cells so the next row starts at the following pair,
                        // stepping 0 → 2 → 4.
                        index = next + 1
                    }
                }
                // A second dotted divider closes the subject list; it takes top padding where the
                // first one takes bottom padding.
                Divider(Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp).clip(DottedLine(10.dp)))
                // The goal title comes from the UI model and is placed as it stands into the fixed
                // phrase.
                Text(
                    "Included in " + uiModel.goalTitle + " ZalteTia",
                    Modifier.padding(top = 16.dp),
                    ThemeColors.resolveTextColor(MaterialTheme.colors),
                    textAlign = TextAlign.Start,
                    style = AppTypography.getOverline()
                )
                // The click handler is built from the join callback, the UI model, the join
                // parameter and the context together. The label is drawn by invoking
                // JoinButtonLabel with the UI model on the button's own row scope.
                Button(
                    onClick = JoinClickAction(onJoin, uiModel, joinParam, context),
                    modifier = Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),
                    elevation = ButtonDefaults.elevation(0.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(MaterialTheme.colors.secondary),
                    contentPadding = PaddingValues(10.dp, 10.dp, 10.dp, 10.dp),
                    content = { JoinButtonLabel(uiModel)(this) }
                )
            }
        }
    }

    /** The 5dp round bullet before a subject name. */
    @Composable
    private fun SubjectDot() {
        // The dot is a Text holding a single space, sized to 5dp with a circular background in the
        // secondary colour, so what shows is the background. The pink text colour only tints the
        // space.
        Text(
            " ",
            Modifier
                .background(MaterialTheme.colors.secondary, CircleShape)
                .height(5.dp)
                .width(5.dp),
            ThemeColors.getPink100(),
            textAlign = TextAlign.Start,
            style = AppTypography.getHeadlineSmall()
        )
    }
}
