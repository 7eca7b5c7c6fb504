/*
 * Groups the evaluator, feedback, accept status and marks, and isEvaluated here may be null,
 * unlike SubmitedData's flag.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model.summary

import androidx.annotation.Keep

@Keep
data class Evaluation(
    val evaluatedBy: EvaluatedBy? = null,
    val feedback: String? = null,
    val acceptStatus: String? = null,
    val marks: Int? = null,
    val isEvaluated: Boolean?=null
)
