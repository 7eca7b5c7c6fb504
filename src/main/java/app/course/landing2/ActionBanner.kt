/*
 * Shows a full-width surface with one ActionButton that displays the text and forwards clicks to
 * the caller.
 */
package app.course.landing2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ActionButton

@Composable
fun ActionBanner(
    text: String,
    onActionClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentSize(),
    ) {
        // Keyed on onActionClick, the wrapper lambda passed as onClick is reused across
        // recompositions and rebuilt only when a different callback is passed.
        ActionButton(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
            text,
            onClick = remember(onActionClick) { { onActionClick() } }
        )
    }
}
