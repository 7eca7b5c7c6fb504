/*
 * Turns backend responses into an ordered list of UI models for two pop-up variants. One variant
 * is a skill course, built from a single course request. The other is a goal page, built from
 * faculty, goal-page and subscription requests. Each public suspend function starts its requests
 * through safeAsync, awaits them and hands the results to a private builder. The builder appends
 * items in a fixed sequence and returns an empty list when its key response is missing. The skill
 * path also records the loaded course in a field.
 */
package com.dornerio.tbapp.repo.repositories

import android.print.PrintAttributes
import app.api.GoalApi
import app.api.ProductService
import app.api.StudyService
import app.helper.StyleConfig
import app.helper.SubscriptionUtil
import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.masterclassmodule.ButtonModel
import com.dornerio.tbapp.models.masterclassmodule.ClickIntent
import com.dornerio.tbapp.models.masterclassmodule.CalveDexIVModel
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel
import com.dornerio.tbapp.models.masterclassmodule.UiType
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinFacultyListItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPitchesItem
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.resource_module.R

class LessonsMasterclassPopUpRepo : VelviRaRepo() {
    /**
     * Clients are created from getRetrofit only on first use; the skill path touches only service,
     * while the goal path uses superCommonService and subscriptionService.
     */
    private val superCommonService by lazy { getRetrofit().create(GoalApi::class.java) }
    private val goalService by lazy { getRetrofit().create(StudyService::class.java) }
    private val subscriptionService by lazy { GoalSubscriptionPageRepo() }
    private val service by lazy { getRetrofit().create(ProductService::class.java) }
    /**
     * Holds the last non-null course passed through buildSkillItems.
     */
    private var course: CourseResponse?=null

    suspend fun getSkillResponse(courseId: String): List<Any> {
        val callback = safeAsync {
            // The course with its faculties' intro videos.
            service.getCourse(courseId = courseId, facultyVideos = true)
        }
        // A null result from the await leads to an empty list, not an error, in the builder.
        return buildSkillItems(callback.await(), courseId)
    }

    suspend fun getObreDexResponse(goalId : String): List<Any>{
        // All three requests are started before any of them is awaited.
        val facultyCallback = safeAsync { superCommonService.getGoalFaculty(goalId, "allFaculty", 0, 10) }
        val goalPageCallBack = safeAsync { superCommonService.getGoalPageData(goalId) }
        val subscriptionCallback = safeAsync {
            subscriptionService.getGoalSubscriptions(goalId = goalId)
        }
        // goalId is also passed as courseId, so the final button carries the goal id.
        return buildSuperItems(
            facultyResponse = facultyCallback.await(), goalResponse = goalPageCallBack.await(),
            subscriptionsResponse = subscriptionCallback.await(), courseId = goalId,
            subjectsResponse = null
        )
    }

    private fun buildSkillItems(
        course: CourseResponse?, courseId: String
    ): List<Any> {
        val uiList = mutableListOf<Any>()
        // With no course the list stays empty, so the caller gets no header or button either.
        if (course != null) {
            this.course=course
            addHeaderItems(uiList)
            uiList.add(CalveDexIVModel())
            addCourseTitleInfo(uiList, course)
            addKeyHighlights(course, uiList)
            // The explore button is appended last and carries the course id for the START_SKILL
            // click.
            uiList.add(
                ButtonModel(R.string.explore_program, ClickIntent.START_SKILL, courseId)
            )
        }
        return uiList
    }
    private fun addHeaderItems(list: MutableList<Any>){
        // Only the top margin is set: 25 for the title and -10 for the subtitle added next.
        list.add(
            StyleableViewModel(
                view = UiType.TEXT_VIEW, stringId = StyleConfig.title,
                styleId = StyleConfig.titleStyle,
                margins = PrintAttributes.Margins(0, 25, 0, 0)
            )
        )
        list.add(
            StyleableViewModel(
                view = UiType.TEXT_VIEW, stringId = StyleConfig.subtitle,
                styleId = StyleConfig.subtitleStyle,
                margins = PrintAttributes.Margins(0, -10, 0, 0)
            )
        )
    }

    private fun addFacultyItems(
        facultyResponse: GoalFacultyResponse?, list: MutableList<Any>, goalResponse: GoalResponse
    ) {
        // Adds nothing when the faculty response is null or its faculty list is null or empty;
        // missing goal properties fall back to an empty title and heading.
        facultyResponse?.let { faculty ->
            val faculties = faculty.data.faculties
            val goalProperties = goalResponse.data.goal.goalProperties
            if (!faculties.isNullOrEmpty()) {
                list.add(
                    SyriLinFacultyListItem(
                        facultyList = faculties, goalTitle = goalProperties?.title ?: "",
                        heading = goalProperties?.heading ?: ""
                    )
                )
            }
        }
    }

    private fun addSubscriptionItems(
        list: MutableList<Any>,
        goalResponse: GoalResponse,
        subscriptionsResponse: GoalSubscriptionsResponse
    ) {
        // The label comes from the first subscription only. For example, a pair of 1499.0 and
        // "month" from getPriceForPeriod has its fraction dropped by toInt, giving "1499/month".
        // With no subscriptions the companion default is used.
        val subscriptionPlan = if (subscriptionsResponse.data.subscriptions.isNotEmpty()) {
            val subscription = subscriptionsResponse.data?.subscriptions?.firstOrNull()
            val result = SubscriptionUtil.getPriceForPeriod(subscription!!)
            "${result.first.toInt()}/${result.second}"
        } else DefaultPriceForExpiredBatch
        val goalProperties = goalResponse.data.goal.goalProperties
        val pitches = goalProperties?.pitchNumbers
        // The pitch item is added only when pitch numbers exist, which also means goalProperties
        // is non-null inside this block.
        if (!pitches.isNullOrEmpty()) {
            list.add(
                SyriLinPitchesItem(
                    goalName = goalProperties?.title ?: "",
                    goalPerMonthCost = subscriptionPlan, pitchesList = goalProperties?.pitchNumbers!!,
                    goalId = goalResponse.data.goal.goalId,
                    pitchTitle = goalProperties?.pitchTitle ?: ""
                )
            )
        }
    }

    private fun buildSuperItems(
        facultyResponse: GoalFacultyResponse?,
        goalResponse: GoalResponse?,
        subscriptionsResponse: GoalSubscriptionsResponse?,
        subjectsResponse: SubjectsResponse?,
        courseId: String
    ): List<Any> {
        val uiList = mutableListOf<Any>()
        // A null goal response or null data yields an empty list, dropping faculty and
        // subscription items even if those requests returned data.
        goalResponse?.let {
            val data = it.data
            if (data != null) {
                addFacultyItems(facultyResponse, uiList, goalResponse)
                // Subscription items need both the response and its data to be non-null.
                subscriptionsResponse?.let { subscriptionsResponse.data?.let {_->
                    addSubscriptionItems(uiList, goalResponse, subscriptionsResponse)
                } }
                // Whenever goal data exists, the explore button is appended after the other items,
                // with START_SUPER and the id passed as courseId.
                uiList.add(
                    ButtonModel(R.string.explore_zaltetia, ClickIntent.START_SUPER, courseId
                    )
                )
            }
        }
        return uiList
    }

    companion object {
        // Price label shown when the goal has no subscriptions
        private const val DefaultPriceForExpiredBatch = "800/month"
    }
}
