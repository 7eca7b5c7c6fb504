package clicks

import android.content.Context

/** An extra action a screen runs when one of its test-series cards is tapped. */
interface ClickHandler {
    fun handle(context: Context)
}
