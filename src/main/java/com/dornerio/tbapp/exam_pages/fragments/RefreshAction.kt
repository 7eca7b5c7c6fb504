package com.dornerio.tbapp.exam_pages.fragments

internal class RefreshAction(
    private val fragment: ExamChildPagesFragment,
) : () -> Unit {
    override fun invoke() {
        // Opens the important links sheet through the fragment each time it is invoked.
        fragment.showImportantLinksSheet()
    }
}
