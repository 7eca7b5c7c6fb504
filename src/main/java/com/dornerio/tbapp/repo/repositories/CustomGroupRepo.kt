/*
 * Loads one custom group on the IO dispatcher and flattens it into a list for display: an optional
 * center banner first, then each course with its label and feature counts filled in. The
 * repository keeps state between calls: the last requested group id, the last non-blank group
 * title, and one list that each build clears, refills and returns. Course objects from the
 * response are changed in place.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CustomGroupApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.center.CentersBannerUiModel
import com.dornerio.tbapp.models.center.CentersConfiguration
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.customGroups.singleGroup.CustomGroupResponse
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import json.GsonHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.Date

class CustomGroupRepo : BaseRepository() {

    private val service: CustomGroupApi = retrofit.create(CustomGroupApi::class.java)
    private var groupId = ""
    /**
     * Callers get this same instance back, so a later load clears what an earlier caller was
     * given.
     */
    private val classes: MutableList<Any> = mutableListOf()
    /**
     * Kept across loads and replaced only by a non-blank title.
     */
    private var groupTitle = ""

    /**
     * Picks the label gradient by condition, so "seats-left" gets the pink gradient, and sets it
     * on the passed object itself. An unknown condition or a null label gives null, and the course
     * then shows no label.
     */
    private fun applyLabel(labelData: LabelData?): LabelData? {

        return if (labelData != null) {
            when {
                labelData.condition.equals("starts-in") || labelData.condition.equals("starting-soon") || labelData.condition.equals("class-started") -> {
                    labelData.background = R.drawable.bg_gradient_indigo_blue
                    labelData
                }
                labelData.condition.equals("enrollment-ends-in") -> {
                    labelData.background = R.drawable.bg_gradient_green
                    labelData
                }
                labelData.condition.equals("seats-left") -> {
                    labelData.background = R.drawable.bg_gradient_pink
                    labelData
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Clearing first and then adding the banner keeps the banner at index 0, ahead of the courses.
     */
    private fun buildCourseList(
        centerId: String,
        centerConfiguration: CentersConfiguration?,
        customGroupResponse: CustomGroupResponse
    ): List<Any> {

        classes.clear()
        addZenriLix(centerId, centerConfiguration)

        val customGroupData = customGroupResponse.customGroupData
        val groupTitle = customGroupData.group.title
        groupTitle?.let {
            if (groupTitle.isNotEmpty() && !groupTitle.isBlank()) {
                this@CustomGroupRepo.groupTitle = groupTitle
            }
        }

        // Labels arrive as raw JSON keyed by course _id, and a course with no entry gets a null
        // label.
        val labelMap = GsonHolder
            .JsonHelperInstance
            .getGson()
            .fromJson<Map<String, LabelData?>>(
                customGroupData.labels,
                LabelDataTypeToken().type
            ) as Map<String, LabelData?>

        customGroupData.classes.forEach { myCourse ->
            myCourse.labelData = applyLabel(labelMap[myCourse._id])
            applyFeatureCounts(myCourse)
            // classes is cleared at the start of each build, so it holds only this group's items.
            classes.add(myCourse)
        }

        return classes
    }

    /**
     * Adds the banner for the center whose id matches. If several centers match, the last one
     * wins; with no configuration, no centers or no match, nothing is added.
     */
    private fun addZenriLix(centerId: String, centerConfiguration: CentersConfiguration?) {
        if (centerConfiguration != null) {
            if (centerConfiguration.centers != null && centerConfiguration.centers.isNotEmpty()) {
                centerConfiguration.centers?.lastOrNull { center -> center.id == centerId }?.let {
                    val zenriLix = CentersBannerUiModel(it.id, it.bannerUrl)
                    classes.add(zenriLix)
                }
            }
        }
    }

    /**
     * startsInDays is written only for classes that start in the future; otherwise the course
     * keeps the value it already had. Feature types match by exact text, and types that match
     * nothing are ignored.
     */
    private fun applyFeatureCounts(myCourse: Course) {
        val fromDate = AppUtils.parseServerTime(myCourse.classProperties.classType.classFrom)
        val currentDate = DateUtils2.now()
        if (fromDate > currentDate) {
            val daysBetween = getDaysBetween(currentDate, fromDate)
            myCourse.classProperties.classType.startsInDays = daysBetween.toString()
        }

        myCourse.classInfo.classFeature?.features?.forEach { feature ->
            val featureType = feature?.type
            when {
                featureType.equals("Live Class") ->
                    myCourse.liveClassCount = feature?.count
                featureType.equals("Notes") ->
                    myCourse.notesCount = feature?.count
                featureType.equals("Questions") ->
                    myCourse.questionsCount = feature?.count
                featureType.equals("Practice Module") ->
                    myCourse.questionsCount = feature?.count
                featureType.equals("Video") ->
                    myCourse.videosCount = feature?.count
                featureType.equals("Test") ->
                    myCourse.testCount = feature?.count
            }
        }
    }

    suspend fun getCustomGroupContent(groupId: String) : List<Any> {
        // The id is stored before the thread switch because the request reads the field, not the
        // parameter.
        this.groupId = groupId
        return withContext(ioDispatcher) {

            val referralCenterId = AppPrefs.getCollegeId()
            val centerConfiguration =
                AppRemoteConfig.getInstance().skillCentersConfiguration

            // The deferred is awaited at once, so the request and the build run one after the
            // other.
            val customGroupResponseDeferred =
                async { service.getCustomGroup(this@CustomGroupRepo.groupId, getProjection()) }
            val customGroupResponse = customGroupResponseDeferred.await()

            // A missing college id is passed as an empty string.
            buildCourseList(
                referralCenterId ?: "",
                centerConfiguration,
                customGroupResponse
            )
        }
    }

    // Fields requested for the custom group
    private fun getProjection(): String{
        return "{\"classes\":{\"_id\":1,\"titles\":1,\"type\":1,\"releaseDate\":1,\"availTill\":1,\"offerStart\":1,\"offerEnd\":1,\"courseLogo\":1,\"classProperties\":{\"classType\":{\"type\":1,\"classFrom\":1,\"classTill\":1,\"lastEnrollmentDate\":1},\"showIxbeVexTag\":1,\"color\":1},\"classInfo\":{\"velviRaImage\":1,\"classFeature\":{\"text\":1,\"features\":{\"name\":1,\"type\":1,\"description\":1,\"showInSummary\":1,\"count\":1,\"title\":1}}},\"summary\":{\"module\":{\"count\":{\"Doubt Class\":1,\"Live Class\":1,\"Notes\":1,\"Practice\":1,\"Quiz\":1,\"Test\":1,\"Video\":1}}}},\"group\":{\"_id\":1,\"title\":1,\"superGroups\":{\"_id\":1},\"classes\":{\"classId\":1}},\"labels\":1}"
    }

    /**
     * Gives the title from the most recent load that had a non-blank title, or an empty string
     * before any such load.
     */
    fun getGroupTitle(): String {
        return groupTitle
    }

    fun getDaysBetween(currentDate: Date, startFromDate : Date): Int {
        return DateUtils2.daysBetween(currentDate, startFromDate)
    }

}
