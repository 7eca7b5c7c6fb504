/*
 * Holds a static composition local for a set of ChildrenProvider, null unless provided.
 */
package app.state

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object StateRegistry {
    val registry: ProvidableCompositionLocal<Set<ChildrenProvider>?> = staticCompositionLocalOf {
        null
    }
}
