/*
 * Bundles the data loaded for one course view: the course response, an optional demo, student and
 * pass data, a list of display items, enrollment state and optional callback status.
 */
package com.dornerio.tbapp.models.velviRa

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.velviRa.remoteConfig.VelviRaConfiguration
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse

/**
 * The first seven fields are fixed at construction. Label and the last four fields are var and may
 * be reassigned afterwards. goalResponse, coupons and velviRaConfiguration default to null, and
 * studentId defaults to an empty string. itemList is typed Any, so readers must check each
 * element's type.
 */
data class VelviRaResponse(val courseResponse: CourseResponse,
                                 val courseDemoResponse: CourseDemoResponse?,
                                 val student: EventGsonStudent?,
                                 val tbPasses: EventGsonTBPasses?,
                                 val itemList: MutableList<Any>,
                                 val isEnrollmentOver: Boolean,
                                 val requestCallbackStatusResponse: RequestCallbackStatusResponse?,
                                 var label: String?,
                                 var goalResponse: GoalResponse? = null,
                                 var coupons: DraveToResponse? = null,
                                 var velviRaConfiguration: VelviRaConfiguration? = null,
                                 var studentId: String = ""
)
