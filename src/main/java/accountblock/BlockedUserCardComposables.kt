/*
 * Lays out a full-size card for a blocked account. An HTML area built from icon, title and
 * description sits above a column that holds the marked message and the action button. Both of
 * those children receive one colour state chosen from type. The view model, id, context, type and
 * both callbacks are handed to the button unchanged.
 */
package accountblock

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Same parts as the mail card, but in two stacked full-width columns inside the card; btnColor is
 * unused.
 */
@Composable
fun showBlockedUserCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    title: String,
    description: String,
    markText: String,
    buttonText: String,
    btnColor: Int,
    icon: String,
    id: String,
    viewModel: AccountBlockViewModel? = null,
    type: String,
    context: Context,
    startMail: (Boolean) -> Unit,
    toDismissDialogCard: (Boolean) -> Unit
) {
    // Because remember has no key, this is computed only once for the call site. Type
    // "blockedUser" or "selfUnblockWait" gives blue, and any other type gives white. If type later
    // changes for the same call site, the first colour is kept.
    val textColor = remember {
        mutableStateOf(if (type == "blockedUser" || type == "selfUnblockWait") Color(
            0xFF2D6BFA
        ) else Color.White)
    }
    Card(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // The first inner column has weight(1f), so it takes all the height left after the button
        // column is measured. The HTML area therefore stretches, and the message and button stay
        // at the bottom of the card.
        Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Horizontal padding 10, against 20 in the mail card, for the same concatenated HTML.
            HtmlWebView(
                icon + title + description,
                10,
                5, type
            )
        }
        // Both columns sit in an outer Column inside the Card, so they stack rather than overlap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // textColor is passed as the MutableState itself, not its current value, so the
            // message and the button hold the same state object.
            BlockedUserMessage(markText, textColor, type)
            BlockActionButton(
                textColor,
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
