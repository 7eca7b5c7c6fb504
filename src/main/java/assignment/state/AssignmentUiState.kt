/*
 * Holds an immutable snapshot of the assignment screen state: loading and file-selection flags, an
 * optional error, loaded details, summary, progress and an optional UploadFile; every field has a
 * default, so copy() changes only what it names.
 */
package assignment.state

import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentDetailsNecessary
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentProgress
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile
import com.dornerio.tbapp.select.assignmentModule.data.model.summary.AssignmentSummary

data class AssignmentUiState(
    val onAttachmentClick: UploadFile? = null,
    val normalState: Boolean = true,
    val selectFileLoadingState: Boolean = false,
    val error: String? = null,
    val data: AssignmentDetailsNecessary? = null,
    val loadingState: Boolean = false,
    val assignmentSummary: AssignmentSummary? = null,
    val assignmentProgress: AssignmentProgress? = null
)
