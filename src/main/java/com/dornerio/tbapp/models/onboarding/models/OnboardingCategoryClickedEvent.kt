/*
 * Parcelable event data for a clicked onboarding category. It carries the supergroup id and name,
 * an optional logo, subtitle and start colour, an exam type that defaults to normal target, and a
 * flag for whether the click came from adding more exams.
 */
package com.dornerio.tbapp.models.onboarding.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingCategoryClickedEvent(
    val superGroupID: String,
    var superGroupName: String,
    var superGroupLogo: String = "",
    var superGroupSubtitle: String = "",
    val startColor: String = "#60EEB13C",
    val type: ExamType = ExamType.TYPE_NORMAL_TARGET,
    var isFromAddMoreExams: Boolean = false,
) : Parcelable {

    companion object {
        enum class ExamType {
            TYPE_STATE,
            TYPE_NORMAL_TARGET,
            TYPE_SKILL,
            TYPE_SEARCH
        }
    }
}
