/*
 * Builds a dialog's content: a close icon and, below it, a rounded card whose layout is filled by
 * TestSeriesContent. TestSeriesContent is built from the card's data and invoked with the
 * ConstraintLayout scope. Taps on the close icon or anywhere on the surrounding column dismiss the
 * passed Dialog, while the card consumes its own taps.
 */
package app.coaching

import android.app.Dialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.tb_super.R
import testseries.TestSeriesCard
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import app.testseries.viewmodel.SelbeBexListViewModel

@Composable
fun JoinZalteTiaDialog(
    viewModel: SelbeBexListViewModel,
    dialogFragment: Dialog,
    testSeriesData: TestSeriesCard,
    goalData: TestSeriesLockedDialogFragmentUIModel,
    screen: String,
    onClick: () -> Unit
) {
    // LocalContext can only be read during composition, so it is captured here and passed into the
    // card content.
    val context = LocalContext.current
    // The column fills the dialog area and is itself clickable, so taps on its padding or spacers
    // close the dialog.
    Column(
        Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(
                onClick = {
                    dialogFragment.dismiss()
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_close_grey_30),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .wrapContentHeight()
                .clickable(
                    onClick = {
                        dialogFragment.dismiss()
                    }
                ),
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.height(16.dp))

        // Remembering the interaction source keeps the same instance across recompositions.
        // Together with indication = null, the card's no-op click shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // clip and shape both use 12dp corners, so the clipped bounds match the drawn card
        // background.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                // Swallows taps on the card so they don't reach the dismissing parent
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {}
                ),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = MaterialTheme.colors.surface
        ) {
            // TestSeriesContent is constructed and then immediately invoked with this
            // ConstraintLayoutScope, so it places the card's children inside this layout.
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth(),
                content = { TestSeriesContent(
                    testSeriesData,
                    goalData,
                    onClick,
                    screen,
                    context
                )(this) }
            )
        }

        // This is a trailing gap below the card; as with the top spacer, taps here reach the
        // column and dismiss the dialog.
        Spacer(Modifier.height(16.dp))
    }

}
