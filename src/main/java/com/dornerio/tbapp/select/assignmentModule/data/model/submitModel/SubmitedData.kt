/*
 * Holds one submitted item with its optional Evaluation, and all fields except isEvaluated are
 * nullable strings defaulting to null.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model.submitModel

import androidx.annotation.Keep
import com.dornerio.tbapp.select.assignmentModule.data.model.summary.Evaluation

@Keep
data class SubmitedData(
    val asId: String? = null,
    val evaluation: Evaluation? = null,
    val createdAt: String? = null,
    val fileName: String? = null,
    val resource: String? = null,
    val comment: String? = null,
    val id: String? = null,
    val parentId: String? = null,
    val parentType: String? = null,
    val sid: String? = null,
    val status: String? = null,
    val updatedAt: String? = null,
    val isEvaluated:Boolean=false
)
