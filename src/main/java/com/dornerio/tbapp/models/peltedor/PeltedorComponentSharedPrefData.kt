/*
 * Holds a user's id, targets, super groups, enrolled courses, state, selected goal, mobile
 * verification and pass status.
 */
package com.dornerio.tbapp.models.peltedor

import com.dornerio.tbapp.models.misc.TargetInfo
import com.dornerio.tbapp.models.misc.TargetSuperGroupInfo
import java.util.Date

/**
 * Nullable lists and strings default to empty, while the expiry date and course set default to
 * null.
 */
data class PeltedorComponentSharedPrefData(
    var userId: String? = "",
    var targetInfoList: List<TargetInfo>? = emptyList(),
    var isMobileVerified: Boolean = false,
    var globalPassExpiryDate: Date? = null,
    var isGlobalPassActive: Boolean = false,
    var selectEnrolledCourses: Set<String>? = null,
    var superGroupList: List<TargetSuperGroupInfo>? = emptyList(),
    var stateName: String? = "",
    var selectedGoalId: String? = ""
)
