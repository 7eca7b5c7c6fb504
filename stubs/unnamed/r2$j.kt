// Stand-in for the obfuscated library name r2.j = androidx.compose.foundation.lazy.LazyDslKt as some compiled
// callers reach it (unnamed.`r2$j`): b(modifier, state, contentPadding, reverseLayout, horizontalArrangement,
// verticalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults) = LazyRow with an
// explicit composer; bit n of defaults marks argument n as left out, which then takes LazyRow's own default.
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `r2$j` {
    @JvmStatic
    fun b(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: LazyListScope.() -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val row: @Composable () -> Unit = {
            val reverse = if (given(3)) reverseLayout else false
            LazyRow(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                state = if (given(1) && state != null) state else rememberLazyListState(),
                contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
                reverseLayout = reverse,
                horizontalArrangement = if (given(4) && horizontalArrangement != null) horizontalArrangement
                else if (!reverse) Arrangement.Start else Arrangement.End,
                verticalAlignment = if (given(5) && verticalAlignment != null) verticalAlignment else Alignment.Top,
                flingBehavior = if (given(6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
                userScrollEnabled = if (given(7)) userScrollEnabled else true,
                content = content,
            )
        }
        // The caller's changed bits are ignored and 0 is passed instead, so Compose treats every
        // argument as uncertain and compares each one itself. A direct compiled LazyRow call would
        // receive the caller's bits.
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit)(composer, 0)
    }
}
