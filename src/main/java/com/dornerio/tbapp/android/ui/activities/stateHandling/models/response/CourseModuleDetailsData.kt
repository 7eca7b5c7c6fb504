/*
 * Detail payload of a course module, holding the next and previous activities, the entity and
 * class info, plus trailing fields with no @SerializedName.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.access.CoursesResponseData
import com.google.gson.annotations.SerializedName

/**
 * The trailing fields are vars, so they can be reassigned after parsing, and Gson matches them by
 * their own field names.
 */
@Keep
data class CourseModuleDetailsData(

	@SerializedName("nextActivity")
	val nextActivity: NextActivity,

	@SerializedName("prevActivity")
	val prevActivity: PrevActivity,

	@SerializedName("entity")
	val entity: Entity,

	@SerializedName("basicClassInfo")
	val basicClassInfo: BasicClassInfo,
	var curTime : String? = null,
	var courseAccessResponse : CoursesResponseData,
	var module_cta : Int,
	var isEntityReleased: Boolean = false,
	var hasGlobalPass:Boolean = false
)
