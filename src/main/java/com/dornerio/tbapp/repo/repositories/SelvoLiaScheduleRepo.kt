/*
 * Builds the schedule (study plan) view state for a course by fetching course sections, class
 * progress or demo data, and subject filters concurrently on the IO dispatcher. It then merges
 * them into numbered section items, each carrying a section bundle. The merged state is kept in
 * testState and the items in questionCounts. The filtered-schedule path copies its sections from
 * testState, so a study plan should be built first; otherwise filtering starts from a freshly
 * constructed default state. Each filtered result is also stored per subject id in
 * sectionTimeShared.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CourseApi4
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.schedule.BaseSelvoLiaScheduleItem
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaFilteredScheduleResponse
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSchedulePostNoteItem
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFiltersViewType
import com.dornerio.tbapp.network.BaseRepository
import app.helper.ClassProgressHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import io.reactivex.Single

/**
 * Holds mutable per-instance state, so two overlapping study plan builds on one instance overwrite
 * each other's testState and questionCounts.
 */
class SelvoLiaScheduleRepo : BaseRepository() {

    /**
     * Created from the BaseRepository Retrofit instance; getSelvoLiaSchedule calls it here, and
     * the fetch blocks receive the whole repo.
     */
    internal val service = getRetrofit().create(CourseApi4::class.java)
    internal val classApi = ClassProgressRepo()
    internal val subjectFilterRepo = SubjectFilterRepo()
    internal val courseModuleApi = ProductsRepo()

    /**
     * Last unfiltered state built by onSelvoLiaScheduleResponse and the baseline every filtered
     * schedule is copied from.
     */
    private var testState: SelvoLiaScheduleItemViewType = SelvoLiaScheduleItemViewType()
    /**
     * Holds the same item objects as testState.sectionList, so renumbering by a filter also
     * changes the indexes seen here.
     */
    private var questionCounts = ArrayList<SelvoLiaScheduleItem>()

    /**
     * Written for each filtered subject, including empty results; this file never reads it.
     */
    private var sectionTimeShared = HashMap<String, SelvoLiaScheduleItemViewType>()

    fun getSelvoLiaSchedule(courseId: String): Single<SelvoLiaScheduleResponse> {
        // The course id is put into the response because onSelvoLiaScheduleResponse copies
        // data.courseId into each bundle's productId.
        return service.getCourseScheduleRx(courseId).map {
            attachCourseIdToResponse(it, courseId)
        }
    }

    private fun attachCourseIdToResponse(
        response: SelvoLiaScheduleResponse,
        courseId: String
    ): SelvoLiaScheduleResponse {
        // Mutates and returns the same response object rather than a copy.
        response.data.courseId = courseId
        return response
    }

    suspend fun getSelvoLiaStudyPlan(
        courseId: String,
        subjectId: String?,
        hasClassProgress: Boolean,
        isSubjectFilterEnabled: Boolean = true,
        isForceRefresh: Boolean = false
    ): SelvoLiaScheduleItemViewType {
        // The section and progress fetches start concurrently inside this scope; if any child
        // throws, the scope cancels the others and the exception propagates from the awaits.
        return withContext(ioDispatcher) {
            val courseSectionRes = async(
                block = StudyPlanCourseSectionFetch(this@SelvoLiaScheduleRepo, courseId)
            )
            val classProgressRes = async(
                block = StudyPlanClassProgressFetch(hasClassProgress, this@SelvoLiaScheduleRepo, courseId)
            )

            // A null subjectId is passed on as an empty string here but still counts as null at
            // the filtering decision below.
            val subjectFilterDeferred = getSubject(
                courseId,
                subjectId ?: "",
                isForceRefresh = isForceRefresh,
                isSubjectFilterEnabled = isSubjectFilterEnabled
            )

            val scheduleResponse = courseSectionRes.await()
            val progressResponse = classProgressRes.await()
            val subjectFilterReponse = subjectFilterDeferred.await()

            onSelvoLiaScheduleResponse(
                scheduleResponse,
                progressResponse,
                subjectFilterReponse,
                courseId,
                subjectId,
                hasClassProgress
            )
        }
    }

    suspend fun getSubject(
        courseId: String,
        subjectId: String,
        isSubjectFilterEnabled: Boolean,
        isForceRefresh: Boolean
    ): Deferred<SubjectFiltersViewType> {
        // withContext does not return until its child async finishes, so the Deferred returned is
        // already complete and the caller suspends here for the whole filter fetch.
        return withContext(ioDispatcher) {
            async(
                block = SubjectFilterFetch(
                    this@SelvoLiaScheduleRepo,
                    courseId,
                    subjectId,
                    isSubjectFilterEnabled,
                    isForceRefresh
                )
            )
        }
    }

    /**
     * The async is awaited at once, so this runs like a direct call on the IO dispatcher.
     */
    suspend fun getNextActivityData(courseId: String): CurrentActivityData {
        return withContext(ioDispatcher) {
            val nextActivityDeferred = async(
                block = NextActivityDataFetch(this@SelvoLiaScheduleRepo, courseId)
            )
            nextActivityDeferred.await()
        }
    }

    private suspend fun onSelvoLiaScheduleResponse(
        scheduleResponse: SelvoLiaScheduleResponse,
        progressResponse: Any?,
        filterResponse: SubjectFiltersViewType,
        courseId: String,
        subjectId: String?,
        hasClassProgress: Boolean
    ): SelvoLiaScheduleItemViewType {
        // Incremented before use, so section indexes are 1-based.
        var singleSectionIndex = 0
        val scheduleList = ArrayList<SelvoLiaScheduleItem>()
        val finalState = SelvoLiaScheduleItemViewType()
        // Filled only when there is no class progress; it maps each section id to whether a demo
        // class exists.
        val demoAvailableMap = HashMap<String, Boolean>()

        // The runtime type of progressResponse follows hasClassProgress: a CourseDemoResponse when
        // it is false, and a SelvoLiaScheduleProgressResponse when it is true. If they
        // disagree, the casts throw ClassCastException.
        if (!hasClassProgress) {
            (progressResponse as CourseDemoResponse).data.sectionModule?.forEach {
                val key = it.sectionId
                demoAvailableMap[key] = it.isDemoClass
            }
        }
        // The filter row needs more than two filters: with exactly two, isFilterPresent is false
        // and filterList keeps its default.
        if (filterResponse.isFilterPresent && filterResponse.subjectFilters.size > 2) {
            finalState.filterList = filterResponse.subjectFilters
            finalState.isFilterPresent = true
        } else
            finalState.isFilterPresent = false

        // Cleared because the repo is reused; without it, items from earlier builds would pile up.
        questionCounts.clear()

        scheduleResponse.data.product.items.forEach { singleSection ->
            singleSectionIndex += 1
            // the availability result is not used
            ClassProgressHelper.isAvailable(
                scheduleResponse.curTime,
                singleSection.metadata.availableFrom
            )

            val sectionItem = SelvoLiaScheduleItem()
            // For example, the third section gets "3".
            sectionItem.index = singleSectionIndex.toString()
            sectionItem.sectionId = singleSection.id
            sectionItem.totalItems = ClassProgressHelper.countModules(singleSection)

            if (hasClassProgress) {
                val classProgressResponse = progressResponse as SelvoLiaScheduleProgressResponse
                sectionItem.attemptedItems = ClassProgressHelper.countCompletedModules(
                    classProgressResponse.data.classes,
                    singleSection.id
                )
            } else {
                // Sections absent from the demo data keep the default isDemoAvailable.
                if (demoAvailableMap.containsKey(singleSection.id)) {
                    demoAvailableMap[singleSection.id]?.let {
                        sectionItem.isDemoAvailable = it
                    }
                }
            }
            sectionItem.title = singleSection.name

            val scheduleBundle = SelvoLiaSectionBundle()
            scheduleBundle.productId = scheduleResponse.data.courseId
            scheduleBundle.sectionId = singleSection.id
            // Only the exact, case-sensitive type "Live Class" counts as not self-paced; any other
            // value, such as "live class", marks the course self-paced.
            scheduleBundle.isSelfPacedCourse =
                scheduleResponse.data.product.classProperties.classType.type != "Live Class"
            scheduleBundle.percentComplete = sectionItem.percentage
            scheduleBundle.completeBy = singleSection.metadata.completeBy
            scheduleBundle.sectionOrder = singleSection.order
            scheduleBundle.sectionName = singleSection.name
            sectionItem.selvoLiaSectionBundle = scheduleBundle
            scheduleList.add(sectionItem)
            questionCounts.add(sectionItem)
        }

        // The last section hides its divider; an empty list is skipped so the index never becomes
        // -1.
        if (!questionCounts.isNullOrEmpty()) {
            questionCounts[questionCounts.size - 1].showDivider = false
        }

        if (scheduleResponse.data.product.postNote.isNotEmpty()) {
            val postNote = SelvoLiaSchedulePostNoteItem()
            postNote.postNote = scheduleResponse.data.product.postNote
        }

        finalState.sectionList = scheduleList
        // Saved before any filtering so onFilteredScheduleResponse can copy from this unfiltered
        // state.
        testState = finalState
        // Any non-null subjectId, even an empty one, triggers the filtered request and returns the
        // filtered state instead.
        if (subjectId == null) {
            return finalState
        } else {
            // blockingGet blocks an IO thread until the filtered Single finishes and rethrows its
            // error here.
            return withContext(ioDispatcher) {
                val state =
                    getSelvoLiaFilteredSchedule(
                        courseId,
                        subjectId
                    )?.blockingGet()
                return@withContext state
            }!!
        }
    }

    /**
     * Returns the live list, not a copy; the next study plan build clears and refills it.
     */
    fun getQuestionCountsList(): ArrayList<SelvoLiaScheduleItem> {
        return questionCounts
    }

    fun getSelvoLiaFilteredSchedule(
        courseId: String,
        subjectId: String
    ): Single<SelvoLiaScheduleItemViewType> {
        // Each emitted response is turned into view state and cached for this subjectId.
        return subjectFilterRepo.getSelvoLiaFilteredSchedule(courseId, subjectId).map {
            onFilteredScheduleResponse(it, subjectId)
        }
    }

    private fun onFilteredScheduleResponse(
        response: SelvoLiaFilteredScheduleResponse,
        subjectId: String
    ): SelvoLiaScheduleItemViewType {
        val updated = SelvoLiaScheduleItemViewType()
        // With no data, an empty default state is cached and returned, dropping the sections and
        // filter list.
        if (response.data == null) {
            sectionTimeShared[subjectId] = updated
            return updated
        }

        // Copies the list but not its items, so later index changes reach testState's items too.
        updated.sectionList = testState.sectionList.toMutableList()
        updated.filterList = testState.filterList
        updated.isFilterPresent = testState.isFilterPresent

        // keeps only the sections of the filtered response and renumbers them
        var index = 0
        val final = ArrayList<SelvoLiaScheduleItem>()
        // Output order follows testState's section order, not the response order. For example,
        // with sections 1 to 5 and response ids for sections 4 and 2, section 2 gets "1" and
        // section 4 gets "2". Items that are not BaseSelvoLiaScheduleItem are kept
        // unnumbered.
        updated.sectionList.toMutableList().forEach { section ->
            if (section is BaseSelvoLiaScheduleItem) {
                // Compares each section with every response id; a duplicated id adds the section
                // twice, and it keeps the later index.
                response.data!!.forEach { secId ->
                    if (section.sectionId == secId.id) {
                        index += 1
                        // Overwrites the index on the shared item, so an unfiltered list built
                        // earlier now shows filtered numbers.
                        section.index = index.toString()
                        final.add(section)
                    }
                }
            } else {
                final.add(section)
            }
        }

        updated.sectionList = final
        // Cached under the subject id after the list is replaced.
        sectionTimeShared[subjectId] = updated
        return updated
    }

    fun getUpdatedFilters(subjectId: String): ArrayList<SubjectFilterItemViewType> {
        // Delegates entirely to SubjectFilterRepo for the subject's filter items.
        return subjectFilterRepo.getFilteredSubjectItems(subjectId)
    }

    /**
     * Returns a fixed JSON literal; nothing in it is computed.
     */
    internal fun demoResponseJson(): String = "{\"sectionModule\": {\"sectionId\": 1, \"isDemoClass\": 1}}"
}
