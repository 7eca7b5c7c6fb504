package app.course.landing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Whether the request-callback block counts as shown, read from the page's shared flag so that a
 * change recomposes the block.
 */
@Composable
fun isCallbackShown(callbackState: MutableState<Boolean>): Boolean = callbackState.value
