package app.context2

import android.content.Context

/**
 * Wraps a Context so it can be passed around as one value.
 */
class ContextHolder(val context: Context) {
}
