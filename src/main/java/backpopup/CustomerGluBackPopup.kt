/*
 * Shows a dialog with one full-width image, loaded asynchronously from the image argument, and a
 * close button over its top-right corner. Tapping the image calls onClick. The close button and
 * the dialog's own dismiss requests, such as a back press or an outside tap, call onClose, so the
 * caller decides when the popup goes away.
 */
package backpopup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import coil.compose.rememberAsyncImagePainter

/**
 * The campaign popup shown when the user leaves the subscription page: the campaign's image
 * (a tap opens the campaign) and a close button.
 */
@Composable
fun CustomerGluBackPopup(image: String, onClose: () -> Unit, onClick: () -> Unit) {
    Dialog(onDismissRequest = onClose) {
        Box {
            // Declared before the button, so the button is drawn over the image and takes taps in
            // its corner. A null description leaves the image out of accessibility.
            Image(
                painter = rememberAsyncImagePainter(image),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
            )
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
            }
        }
    }
}
