/*
 * Holds one course module's details as Gson reads them from JSON. It bundles the neighbouring
 * activities, the entity and the class and section info with access and promo fields. Properties
 * without @SerializedName, such as curTime, courseAccessResponse and module_cta, are matched by
 * their own names. CourseModuleResponse carries this object under its data key.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.access.CoursesResponseData
import com.dornerio.tbapp.models.stateHandling.course.response.BasicClassInfo
import com.dornerio.tbapp.models.stateHandling.course.response.ClassInfo
import com.dornerio.tbapp.models.stateHandling.course.response.Entity

@Keep
data class CourseModuleDetailsData(
    @SerializedName("nextActivity") var nextActivity: NextActivity? = null,
    @SerializedName("prevActivity") val prevActivity: PrevActivity? = null,
    @SerializedName(value = "entity", alternate = ["notes"]) var entity: Entity,
    @SerializedName("basicClassInfo") var basicClassInfo: BasicClassInfo? = null,
    @SerializedName("nextScheduled") val nextScheduledActivity: NextActivity? = null,
    @SerializedName("sectionInfo") val sectionInfo: SectionInfo? = null,
    @SerializedName("classInfo") val classInfo: ClassInfo?,
    var curTime: String?= null,
    var courseAccessResponse: CoursesResponseData,
    var module_cta: Int,
    var isEntityReleased: Boolean = false,
    var hasGlobalPass: Boolean = false,
    var masterclassPromoCourseId: String? = null,
    var masterclassPromoCourseName: String? = null,
    var masterclassPromoCourseType: String? = null,
    val isSaved: Boolean? = false,
    val hasAccess: Boolean? = true,
    var courseResponse: CourseResponse? = null,
    )
