/*
 * Reports each index change to trackCourseView, together with the held context.
 */
package app.course.landing2

import android.content.Context

internal class IndexClickHandler(
    private val context: Context,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        trackCourseView(index, context)
    }
}
