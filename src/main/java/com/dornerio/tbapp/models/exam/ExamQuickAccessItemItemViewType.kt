/*
 * Couples an icon resource ID and a string resource ID with one ExamResponses object.
 */
package com.dornerio.tbapp.models.exam

import com.dornerio.tbapp.models.exam.examDetailResponse.ExamResponses

data class ExamQuickAccessItemItemViewType(
    var iconResId: Int,
    var stringResId: Int,
    val examResponses: ExamResponses
)
