package screenui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Runs once when a page's content first enters the composition: the page opens with no input field
 * focused and the soft keyboard hidden (e.g. after the coupon entry that led to it).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScreenInit() {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
