package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled button with the text as its label, in a box laid out by [modifier]; the button itself takes [buttonModifier]. */
@Composable
fun ActionButton(
    modifier: Modifier,
    buttonModifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    Box(modifier = modifier) {
        Button(onClick = onClick, modifier = buttonModifier) {
            Text(text = text)
        }
    }
}
