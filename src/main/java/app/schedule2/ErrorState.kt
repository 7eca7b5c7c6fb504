/*
 * Draws a centered live-class error screen: a title, a subtitle and one button whose tap runs the
 * caller's action. The second overload only renames the parameters and moves modifier to the end,
 * forwarding all of them unchanged to the first.
 */
package app.schedule2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A failed or offline live-class screen: what went wrong, what to do, and a button to retry. */
@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    actionTitle: String,
    onAction: () -> Unit,
) {
    // The caller's modifier is applied before fillMaxSize, and the Center arrangement then keeps
    // the three children together in the middle of that space.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        // Center alignment governs the wrapped lines inside the text; the column already centers
        // the text box itself.
        Text(
            text = subTitle,
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
        )
        Button(onClick = onAction) { Text(text = actionTitle) }
    }
}

@Composable
fun ErrorState(
    title: String,
    subtitle: String,
    primaryCtaText: String,
    action: () -> Unit,
    modifier: Modifier = Modifier,
) = ErrorState(modifier = modifier, title = title, subTitle = subtitle, actionTitle = primaryCtaText, onAction = action)
