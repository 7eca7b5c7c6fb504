/*
 * Mutable container gathering selection-screen data from several sources, along with a mixed list
 * of items. Three fields are lateinit, and the enrolled groups and their view type are nullable.
 */
package com.dornerio.tbapp.models.exam.examSelection

import com.dornerio.tbapp.models.common.SuperGroup
import com.dornerio.tbapp.models.exam.examSelection.viewTypes.EnrolledSuperGroupsViewType
import com.dornerio.tbapp.models.onboarding.PopularCourses
import com.dornerio.tbapp.models.suggestedTargets.SuggestedTargetsResponse
import com.dornerio.tbapp.models.targetFamilyResponse.TargetFamilyDetailsResponse

class ExamSelectionResponse {
    /**
     * Reading any lateinit field here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var targetFamilyDetailsResponse: TargetFamilyDetailsResponse
    lateinit var targetResponse: PopularCourses
    var enrolledSuperGroupsList: List<SuperGroup>? = null
    var enrolledSuperGroupsViewType: EnrolledSuperGroupsViewType? = null
    lateinit var suggestedTargetsResponse : SuggestedTargetsResponse
    var items: ArrayList<Any> = ArrayList()
}
