package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep

/**
 * The answer of api/v1/faculties/{facultyId}: the one faculty asked for.
 */
@Keep
data class IndividualEducatorResponse(
    val success: Boolean = false,
    val message: String? = "",
    val data: Data? = null
) {
    @Keep
    data class Data(
        val faculty: GoalFaculty? = null
    )
}
