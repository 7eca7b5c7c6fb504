/*
 * Bundles five response models and a premium flag, false by default.
 */
package com.dornerio.tbapp.models.exam.examDetailResponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.exam.ExamEntitiesResponse
import com.dornerio.tbapp.models.pageScreen.PassesPageResponse

@Keep
data class ExamResponses(
    val examDetailsResponse : ExamDetailsResponse,
    val examEntitiesResponse : ExamEntitiesResponse,
    val eventGsonTBPasses: EventGsonTBPasses,
    val eventGsonStudentPass: UserPassDetailsData,
    val passesPageResponse : PassesPageResponse,
    val isPremiumUser : Boolean = false
) {
    /**
     * Body properties are excluded from equals, hashCode, copy and toString; starts empty.
     */
    var items = ArrayList<Any>()
    /**
     * Starts at Int.MAX_VALUE until a real position is assigned.
     */
    var horizontalCoursesStartIndex = Int.MAX_VALUE
}
