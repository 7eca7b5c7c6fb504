/*
 * Finishes the fragment's host activity; requireActivity throws if the fragment is detached.
 */
package com.dornerio.tbapp.exam_pages.fragments

internal class FinishActivityAction(
    private val fragment: ExamInfoAndUpdatesFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) { requireActivity().finish() }
    }
}
