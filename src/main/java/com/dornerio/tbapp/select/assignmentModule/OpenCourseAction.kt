/*
 * Handles a course-open tap: it records a tracking event with course and entity details, then
 * starts the PDF download for the given course id.
 */
package com.dornerio.tbapp.select.assignmentModule

import assignment.state.AssignmentUiState

internal class OpenCourseAction(private val fragment: AssignmentModuleFragment, private val uiState: AssignmentUiState)  : (String) -> Unit {
    override fun invoke(courseId: String) {
        val data = uiState.data
        // Each detail is null when uiState.data is null; requireContext throws if the fragment is
        // not attached.
        fragment.trackCalveDexExplore(
            data?.courseName,
            data?.entityName,
            fragment.requireContext(),
            data?.isMajor
        )
        // The assignment file opens after the tracking call.
        fragment.downloadPdf(courseId)
    }
}
