/*
 * Lays out a rounded, elevated card that sizes itself to its content. It shows HTML from icon,
 * title and description, followed by the marked message and the action button in a bottom-padded
 * column. One remembered colour state, starting white, is given to both the message and the
 * button. The view model, id, context, type and callbacks are passed through to the button.
 */
package accountblock

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Unlike showBlockedUserCard, id may be null here, and the card wraps its content height instead
 * of filling the available space.
 */
@Composable
fun showMailBlockCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    title: String,
    description: String,
    markText: String,
    buttonText: String,
    btnColor: Int,
    icon: String,
    id: String?,
    viewModel: AccountBlockViewModel? = null,
    type: String,
    context: Context,
    startMail: (Boolean) -> Unit,
    toDismissDialogCard: (Boolean) -> Unit
) {
    // Shared with BlockedUserMessage and BlockActionButton so both read the same colour state. It
    // starts white and is kept across recompositions by remember.
    val countText = remember { mutableStateOf(Color.White) }
    var isButtonDisable by remember { mutableStateOf(true) }
    Column {
        // background comes before padding(10.dp) in the modifier chain, so backgroundColor covers
        // the full bounds, including the 10dp inset around the rounded surface.
        Card(
            modifier = modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(10.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = 10.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 0.dp)
            ) {
                // The three strings are joined with no separator, so any spacing or markup between
                // icon, title and description must already be in the strings themselves.
                HtmlWebView(
                    icon + title + description,
                    20,
                    5, type
                )
                // With wrapContentHeight here and on the Card, the card grows with the message and
                // button instead of reserving a fixed height.
                Column(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 5.dp
                        )
                ) {
                    BlockedUserMessage(markText, countText, type)
                    BlockActionButton(
                        countText,
                        buttonText,
                        viewModel,
                        id,
                        context,
                        type,
                        startMail,
                        toDismissDialogCard
                    )
                }
            }
        }
    }
}
