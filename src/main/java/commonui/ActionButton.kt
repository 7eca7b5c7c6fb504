package commonui

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A filled button with its title as the label; a tap calls onButtonClicked. */
@Composable
fun ActionButton(
    title: String,
    modifier: Modifier = Modifier,
    shape: Shape,
    onButtonClicked: () -> Unit,
) {
    Button(onClick = onButtonClicked, modifier = modifier, shape = shape) {
        Text(text = title)
    }
}
