package com.dornerio.tbapp.repo.repositories

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.api.MasterclassSeriesApi
import com.dornerio.tbapp.models.masterclassmodule.HeadingModel
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroupModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import app.course.progress.MasterclassLessonPagingSource

class AllMasterclassSeriesRepo(val isSkillCourse: Boolean = false) : BaseRepository() {
    companion object

    var pagingSource: MasterclassLessonPagingSource? = null
    internal val service = getRetrofit().create(MasterclassSeriesApi::class.java)
    private var seriesList: List<MasterclassSeries> = mutableListOf()
    private var displayLimit: Int = 3

    /**
     * The result mixes heading models, lesson containers, series, lessons and view-more markers in
     * display order. A section is left out when its model, its details or its list is null or
     * empty.
     */
    private fun buildSections(
        ongoingClassesData: LessonsModel?,
        ongoingSeriesData: OngoingSeriesModel?,
        past: LessonsModel?
    ): List<Any> {

        /** simply use list to put the data as per sections with titles and view more requirement.
         * like {list.add("section 1 title") ; list.add(all section 1 items) ; if (section has view more) list.add("view more btn")} */
        val list = mutableListOf<Any>()

        /** Need to handle multiple case whether a section of data present or not and is model null or is data null **/
        if (ongoingClassesData != null && ongoingClassesData.details?.lessons != null &&
            ongoingClassesData.details?.lessons?.isNotEmpty() == true
        ) {
            /** pass current time in each lessons objectevent to determine lesson type */
            ongoingClassesData.details.bindCurTimeInEachLesson(ongoingClassesData.curTime)

            /** pass flag to all lesson object if it's a Skill Course **/
            ongoingClassesData.details.bindSkillCourseFlagInEachLesson(isSkillCourse)
            /* we can add title using string resource and from here also to showing upcoming live class data */
            list.add(HeadingModel(R.string.upcoming_live_classes))
            // The whole details object is added as one item rather than its lessons one by one,
            // while past lessons are flattened into single items further down.
            list.add(ongoingClassesData.details)
        }

        if (ongoingSeriesData != null && ongoingSeriesData.details?.ongoingSeries != null && ongoingSeriesData.details?.ongoingSeries?.isNotEmpty() == true) {
            // This replaces any series left over from an earlier build, so addSeries starts again
            // from the first series.
            seriesList = ongoingSeriesData.details.ongoingSeries.toMutableList()
            /* we can add title using string resource and from here also to showing ongoing masterclass data */
            list.add(HeadingModel(R.string.ongoing_live_class_series))
            addSeries(list, 3)
        }

        if (past != null && past.details?.lessons != null && past.details?.lessons?.isNotEmpty() == true) {
            /** pass flag to all lesson object if it's a Skill Course **/
            past.details.bindSkillCourseFlagInEachLesson(isSkillCourse)
            /* we can add title using string resource and also set title from here for this section "Recent masterclasses" */
            list.add(HeadingModel(R.string.recent_masterclasses))
            // Each past lesson becomes its own list item directly after the heading.
            list.addAll(past.details.lessons)
        }

        return list
    }

    /**
     * Masterclass Postpurchase screen section lists
     * @return A list with Daily Class Section + Enrolled Live series
     */
    private fun buildDailySections(
        ongoingClassesData: LessonsModel?,
        ongoingSeriesData: OngoingSeriesModel?
    ): List<Any> {
        val list = mutableListOf<Any>()

        if (ongoingClassesData != null && ongoingClassesData.details?.lessons != null &&
            ongoingClassesData.details.lessons.isNotEmpty()
        ) {
            /** pass current time in each lessons objectevent to determine lesson type */
            ongoingClassesData.details.bindCurTimeInEachLesson(ongoingClassesData.curTime)
            /** pass flag to all lesson object if it's a Skill Course **/
            ongoingClassesData.details.bindSkillCourseFlagInEachLesson(isSkillCourse)

            // Daily Class Heading Section
            list.add(SyriLinScreenHeading(R.string.daily_live_class))
            list.add(ongoingClassesData.details)
        }

        if (ongoingSeriesData != null && ongoingSeriesData.details != null &&
            ongoingSeriesData.details.ongoingSeries != null &&
            ongoingSeriesData.details.ongoingSeries.isNotEmpty()
        ) {
            // List of series user aleady enrolled
            seriesList = ongoingSeriesData.details.ongoingSeries.filter { it.isSeriesEnrolledByUser }.toMutableList()

            // The check comes after filtering, because a non-empty response can still hold no
            // enrolled series.
            if (seriesList.isNotEmpty()) {
                list.add(SyriLinScreenHeading(R.string.enrolled_live_series))
                addSeries(list, 3)
            }
        }

        return list
    }

    private fun buildPager(
        state: String,
        page: Int,
        superGroupId: String,
        isSkillCourse: Boolean
    ) =
        Pager(PagingConfig(pageSize = 3, enablePlaceholders = true, maxSize = 100)) {
            // A new paging source is made on every factory call and kept in pagingSource, so the
            // field always points to the newest source.
            pagingSource = MasterclassLessonPagingSource(service, page, state, superGroupId, isSkillCourse)
            // The value was just set on the line above, so the non-null assertion holds.
            pagingSource!!
        }

    suspend fun getAllSeriesList(superGroupId: String): List<Any> =
        withContext(ioDispatcher) {
            // All three requests are started before any await, so they run concurrently. A null
            // Deferred or a null result only drops that section.
            val ongoingclassData: Deferred<LessonsModel?>? =
                masterclassLessonAsync(superGroupId, "upcoming,live")
            val ongoingSeriesData: Deferred<OngoingSeriesModel?>? =
                fetchOngoingSeriesBySuperGroup(superGroupId)
            val oldClassesData: Deferred<LessonsModel?>? =
                masterclassLessonAsync(superGroupId, "past")

            // Each await is made on a Deferred from safeAsync, which may be null, and a null here
            // is passed on to buildSections as a missing section.
            val ongoingclass = ongoingclassData?.await()
            val ongoingSeries = ongoingSeriesData?.await()
            val oldclass = oldClassesData?.await()

            val finalList =
                buildSections(
                    ongoingclass, ongoingSeries, oldclass
                )
            finalList
        }

    /**
     * The lessons request and the series request start together and are awaited in order. Each may
     * be null, and then that section is left out.
     */
    suspend fun getAllSeriesListForPostPurchase(goalIds: String): List<Any> =
        withContext(ioDispatcher) {
            val ongoingclassData: Deferred<LessonsModel?>? =
                safeAsync<LessonsModel?>(AllSeriesUpcomingCoroutine(this@AllMasterclassSeriesRepo, goalIds))
            val ongoingSeriesData: Deferred<OngoingSeriesModel?>? =
                fetchOngoingSeriesByGoal(goalIds)

            val ongoingClass = ongoingclassData?.await()
            val ongoingSeries = ongoingSeriesData?.await()

            val finalList =
                buildDailySections(
                    ongoingClass, ongoingSeries
                )
            finalList
        }

    suspend fun getAllOngoingSeriesList(superGroupId: String, isPaid: Boolean = false): List<Any> =
        withContext(ioDispatcher) {
            val ongoingSeriesData: Deferred<OngoingSeriesModel?>? =
                fetchOngoingSeriesBySuperGroup(superGroupId, isPaid)

            val ongoingSeries = ongoingSeriesData?.await()

            /** careful with buildSections implementation in future , this is only returning OngoingSeriesModel according to sections.*/
            val finalList = buildSections(
                null,
                ongoingSeries, null
            )
            finalList
        }

    /**
     * Each call consumes seriesList, so repeated calls hand out successive batches. A null limit
     * reuses the last displayLimit.
     */
    fun addSeries(putIn: MutableList<Any>, limit: Int? = null) {
        // display 3 series at max initially
        if (limit != null) displayLimit = limit
        // Only when there are more series than the limit is the list truncated and a view-more
        // entry appended. With 5 series and limit 3, the first 3 are added and seriesList keeps
        // the last 2 for the next call.
        if (seriesList.size > displayLimit) {
            putIn.addAll(seriesList.take(displayLimit))
            val remainingProductList = seriesList.subList(displayLimit, seriesList.size)
            // The remainder is never empty here because size > displayLimit, so seriesList always
            // shrinks to the items not yet shown.
            if (remainingProductList.isNotEmpty()) {
                // This is a view of the previous list rather than a fresh copy, so later calls
                // keep paging through what is left.
                seriesList = remainingProductList
            }
            putIn.add(ViewMoreModel(R.string.view_more))
        } else {
            putIn.addAll(seriesList)
        }
    }

    suspend fun lessonsBySuperGroup(
        superGroupId: String,
        lessonsState: String,
        page: Int = 0,
        pageSize: Int = 10,
        isPaidLiveClass: Boolean = false
    ): LessonsModel =
       service.getAllLessons(superGroupId, lessonsState, page, false, pageSize, isSkillCourse = isPaidLiveClass)

    suspend fun lessonsByGoal(
        goalIds: String,
        lessonsState: String,
        page: Int,
        pageSize: Int
    ): LessonsModel =
       service.getAllLessonsByGoalId(goalIds, lessonsState, page, pageSize)

    suspend fun lessonsByCourseIds(
        courseIds: String,
        lessonsState: String,
        page: Int,
        pageSize: Int,
        isPaidCourseIds: Boolean
    ): LessonsModel =
       service.getAllLessonsByCourseId(courseIds, lessonsState, page, pageSize, purchaseType = if (isPaidCourseIds) "paid" else "free")

    // filter the result of MCSuperGroup that have ongoing series
    suspend fun getMCCategory(onlyOngoing: Boolean = false, skillCourse: Boolean = false, type: String = "free"): List<MCSuperGroup>? = try {
        // Any exception from the fetch or from building the list gives null, so callers cannot
        // tell a failure from having no groups.
        val mcCategoryData = service.fetchSuperGroups(skillCourse, type)
        buildSuperGroups(mcCategoryData, onlyOngoing)
    } catch (e: Exception) {
        null
    }

    fun pagedLessons(
        type: String,
        page: Int,
        categoryId: String,
        isPaid: Boolean = false,
        isSkillCourse: Boolean = false
    ): LiveData<PagingData<Any>> =
        buildPager(
            type,
            page,
            categoryId,
            isSkillCourse
        ).liveData

    /**
     * The isPaid argument selects the "paid" or "free" type, and limit and page are both
     * 0.
     */
    suspend fun fetchOngoingSeriesBySuperGroup(_goalIds: String, isPaid: Boolean = false): Deferred<OngoingSeriesModel?>? {
        val _metaFilters: HashMap<String, String> = HashMap()
        _metaFilters["superGroupId"] = _goalIds
        return fetchOngoingSeriesByCategory(_metaFilters, 0, 0, type = if (isPaid) "paid" else "free")
    }

    suspend fun fetchOngoingSeriesByGoal(_goalIds: String): Deferred<OngoingSeriesModel?>? {
        val _metaFilters: HashMap<String, String> = HashMap()
        _metaFilters["goalIds"] = _goalIds
        // The goal-based lookup always asks for the "paid" type with limit and page both 0.
        return fetchOngoingSeriesByCategory(_metaFilters, 0, 0, type = "paid")
    }

    /**
     * The parameter defaults are limit 0 and page 3, but the callers shown pass 0 for both.
     */
    private suspend fun fetchOngoingSeriesByCategory(
        _metaFilters: Map<String, String>,
        limit: Int = 0, page: Int = 3,
        isPaidPackage: Boolean = false,
        type: String = "free"
    ): Deferred<OngoingSeriesModel?>? =
        safeAsync<OngoingSeriesModel?> {
            service.getAllOngoing(
                _metaFilters,
                limit = limit, skip = page, isForYou = isPaidPackage, isSkillCourse = isSkillCourse, purchaseType = type)
        }

    suspend fun masterclassLessonAsync(superGroupId: String, lessonsState: String): Deferred<LessonsModel?>? =
        safeAsync<LessonsModel?> {service.getAllLessons(superGroupId, lessonsState, 0, false, 0, isSkillCourse = isSkillCourse) }

    private fun buildSuperGroups(superG: MCSuperGroupModel?, onlyOngoing: Boolean): List<MCSuperGroup>? {
        val allItem = MCSuperGroup(
            id = "",
            "For You",
            0,
            false
        )
        // Null, an unsuccessful response, or an empty list all give null. The synthetic "For You"
        // item is never added in those cases.
        if (superG == null || superG.success == false || superG.details.superGroups.isNullOrEmpty()) return null
        return superG.details.run {
            if (superGroups == null || superGroups.isEmpty()) null
            else {
                superGroups
                    .filter { if (onlyOngoing) it.hasOngoing else true }
                    .map { category -> removeExamsSuffix(category) }
                    .toMutableList()
            }
        }.apply { if (onlyOngoing && !isNullOrEmpty()) { this.add(0, allItem) } }
    }

    // strips a trailing " Exams" from the super group name
    private fun removeExamsSuffix(category: MCSuperGroup): MCSuperGroup {
        // The match ignores case. Only the trailing " Exams" is removed, and it changes the
        // passed object in place.
        if (category.name.endsWith(" Exams", true)) {
            category.name = category.name.dropLast(" Exams".length)
        }
        return category
    }

    suspend fun createReminder(hashMap: RequestBody): RemindMeModel {
        return service.createReminder(hashMap)
    }

    /** Lessons of one super group ("" for all) in the given comma-separated states. */
    suspend fun getLessons(superGroupId: String, lessonsState: String, isSkill: Boolean = isSkillCourse): LessonsModel =
        service.getAllLessons(superGroupId, lessonsState, 0, false, isSkillCourse = isSkill)
}
