/*
 * Function object that finishes the current screen; the context must be an Activity.
 */
package app.course.landing2

import android.app.Activity
import android.content.Context

internal class FinishActivityAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        (context as Activity).finish()
    }
}
