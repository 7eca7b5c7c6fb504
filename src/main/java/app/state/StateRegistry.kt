package app.state

import runtime.ProvidableLocal
import runtime.staticLocalOf

object StateRegistry {
    /**
     * The default is null, meaning no registry is available until one is provided.
     */
    val registry: ProvidableLocal<Set<ChildrenProvider>?> = staticLocalOf {
        null
    }
}
