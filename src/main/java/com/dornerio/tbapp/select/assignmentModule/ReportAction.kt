/*
 * Asks the view model to load the assignment summary for the fragment's current course and entity
 * ids.
 */
package com.dornerio.tbapp.select.assignmentModule

internal class ReportAction(private val fragment : AssignmentModuleFragment) : () -> Unit {
    override fun invoke() {
        val courseId = AssignmentModuleFragment.getCourseId(fragment)
        // Both ids must be non-null; if either is missing, the action returns without requesting
        // anything.
        if (courseId != null) {
            val entityId = AssignmentModuleFragment.getEntityId(fragment)
            if (entityId != null) {
                fragment.viewModel.getAssignmentSummary(
                    courseId,
                    entityId
                )
            }
        }
    }
}
