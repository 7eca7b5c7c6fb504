/*
 * Holds one reusable lazy-list item lambda that inserts a fixed 12dp vertical gap. Because it is
 * stored as a val, the same instance is reused wherever it is passed.
 */
package app.qna.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacerItemComposables {
   val spacerItem: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(12.dp)
            )
        }

}
