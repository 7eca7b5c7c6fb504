/*
 * Posts the uploaded file's details to the view model: course and entity ids from the fragment,
 * plus values read from the resourceUrl, comment and cdnUrl states.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState

internal class SubmitDetailsAction(private val resourceUrl : MutableState<String>, private val fragment: AssignmentModuleFragment, private val comment : MutableState<String>, private val cdnUrl : MutableState<String>) : () -> Unit {
    override fun invoke() {
        val resource = AssignmentModuleFragment.getResourceUrl(resourceUrl)
        val entityId = AssignmentModuleFragment.getEntityId(fragment)
        // Posting happens only when the entity id and the course id are both non-null.
        if (entityId != null) {
            val courseId = AssignmentModuleFragment.getCourseId(fragment)
            if (courseId != null) {
                val text = AssignmentModuleFragment.getComment(comment)
                fragment.viewModel.postUploadedFile(
                    courseId,
                    entityId,
                    resource,
                    text ?: "",
                    AssignmentModuleFragment.getCdnUrl(cdnUrl)
                )
            }
        }
    }
}
