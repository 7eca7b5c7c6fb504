/*
 * Draws one clickable study-chapter card: the chapter title, an optional "PDF Notes" count line,
 * and a grey lock icon pinned to the right edge. A ConstraintLayout places the text column and the
 * icon so that the text takes whatever width the icon leaves free. The caller's onClick runs when
 * any part of the card is tapped.
 */
package garsarel

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerio.tbapp.tb_super.R
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel as GoalData
import app.ui.modifiers.coloredShadow
import app.drariro.models.StudyChapter
import theme.cardShadowColor
import theme.noteSubtitleColor
import theme.noteSubtitleTextStyle
import theme.noteTitleTextStyle

/**
 * The opt-in is required because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun show(
    studyNoteData: StudyChapter, goalData: GoalData,
    onClick: () -> Unit
) {
    val activity = LocalContext.current as Activity
    // The whole card is the click target; the 16dp side padding and 8dp bottom padding space it
    // from the screen edges and from the next card in a list.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .coloredShadow(MaterialTheme.colors.cardShadowColor, 0.12f, 3.dp, 8.dp, 1.dp, 0.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colors.surface
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ConstraintLayout is used so that the text column's right edge can be tied to the
            // icon's left edge.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (details, lockIcon) = createRefs()
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, bottom = 16.dp)
                        .constrainAs(details) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                            // Because the end is linked to the icon with an 8dp margin and the
                            // width fills the constraints, long titles wrap instead of running
                            // under the icon. On a 360dp-wide card, the icon spans 324 to 344dp,
                            // so the column ends at 316dp, and after its 16dp start padding the
                            // text gets 300dp.
                            end.linkTo(lockIcon.start, 8.dp)
                            width = Dimension.fillToConstraints
                        }
                ) {
                    // The title's 16dp top padding matches the column's 16dp bottom padding, so
                    // the content sits evenly inside the card.
                    Text(
                        text = studyNoteData.title,
                        modifier = Modifier.padding(top = 16.dp),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        style = noteTitleTextStyle
                    )
                    // notesCount is a nullable string, and the line appears only when it is
                    // non-null and not blank. For example, "12" renders "12 PDF Notes", while
                    // null, "" or "  " adds no line.
                    studyNoteData.notesCount?.let {
                        if (!it.isBlank()) {
                            Text(
                                text = "$it PDF Notes",
                                modifier = Modifier.padding(top = 8.dp),
                                color = noteSubtitleColor,
                                textAlign = TextAlign.Start,
                                style = noteSubtitleTextStyle
                            )
                        }
                    }
                }
                // The lock icon is drawn for every chapter, whatever the data says. Linking it to
                // both the top and bottom of the parent centres it vertically, 16dp in from the
                // right edge.
                Image(
                    painter = painterResource(R.drawable.ic_lock_grey),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .constrainAs(lockIcon) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, 16.dp)
                        },
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
