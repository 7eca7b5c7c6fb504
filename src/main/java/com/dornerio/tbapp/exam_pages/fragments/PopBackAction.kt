/*
 * Pops the back stack of the fragment's parent fragment manager on every invocation.
 */
package com.dornerio.tbapp.exam_pages.fragments

internal class PopBackAction(
    private val fragment: ExamChildPagesFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
