/*
 * Holds the CDN and submission URLs, which both default to null.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model

import androidx.annotation.Keep

@Keep
data class AssignmentData(
    val cdnUrl: String? = null,
    val submissionUrl: String? = null
)
