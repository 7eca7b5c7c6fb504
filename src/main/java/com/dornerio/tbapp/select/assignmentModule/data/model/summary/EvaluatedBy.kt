/*
 * Records who evaluated and when, both as nullable strings.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model.summary

import androidx.annotation.Keep

@Keep
data class EvaluatedBy(
    val owner: String? = null,
    val addedOn: String? = null
)
