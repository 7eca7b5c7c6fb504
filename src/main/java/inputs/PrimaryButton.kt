package inputs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled button with the text as its label, in a box laid out by [modifier]; the button itself takes [buttonModifier]. */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    text: String,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    buttonModifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(modifier = modifier) {
        Button(onClick = onClick, modifier = buttonModifier, contentPadding = contentPadding) {
            Text(text)
        }
    }
}
