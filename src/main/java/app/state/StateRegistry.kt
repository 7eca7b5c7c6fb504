package app.state

import androidx.compose.runtime.ProvidableCompositionLocal as ProvidableLocal
import androidx.compose.runtime.staticCompositionLocalOf as staticLocalOf

object StateRegistry {
    /**
     * The default is null, meaning no registry is available until one is provided.
     */
    val registry: ProvidableLocal<Set<ChildrenProvider>?> = staticLocalOf {
        null
    }
}
