/*
 * Callback forwarding each invocation to the fragment's reloadTarget.
 */
package com.dornerio.tbapp.exam_pages.fragments

internal class ReloadAction(
    private val fragment: ExamInfoAndUpdatesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.reloadTarget()
    }
}
