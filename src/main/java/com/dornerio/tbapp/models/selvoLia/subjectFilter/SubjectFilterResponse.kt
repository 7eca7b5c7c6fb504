/*
 * Top-level reply for subject filters, whose data may be null.
 */
package com.dornerio.tbapp.models.selvoLia.subjectFilter

data class SubjectFilterResponse(
        val message: String,
        val success: Boolean,
        val curTime: String,
        val data: SubjectFilterData?
)
