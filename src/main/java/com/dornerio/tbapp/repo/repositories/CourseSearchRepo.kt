/*
 * Runs a course content search and turns the hits into tab-grouped module lists for display.
 * getSearchResult starts three requests in parallel on ioDispatcher: course access, class progress
 * and the search itself. It then hands all three results to buildSearchResults. That method
 * converts each hit into a module, adds it to the combined list and to a per-type list, and
 * records the hit's type as a tab name. mapTabs then pairs each tab name with its module list. The
 * per-type lists, tab names and tab objects are fields that persist across searches; resetLists
 * clears them only when a response carries a hits list.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.repo.repositories.CourseRepo
import android.content.res.Resources
import app.api.CourseService
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.search.CourseSearchData
import com.dornerio.tbapp.models.course.search.CourseSearchRequest
import com.dornerio.tbapp.models.ixbeVex.modulesList.ResourceObjects
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.Courses
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.resource_module.R
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CourseSearchRepo constructor(private val resources: Resources) : SelvoLiaDashboardRepo(resources) {

    /**
     * Built once from the shared Retrofit instance when the repo is constructed;
     * getCourseSearchResult uses it for every search call.
     */
    private val courseService: CourseService = getRetrofit().create(CourseService::class.java)

    internal val moduleMapper = CourseRepo(resources)
    internal val progressMapper = LessonsExploreRepo(resources)

    /**
     * Stays false until the first buildSearchResults call, then holds the isSkillCourse flag from
     * the most recent access response.
     */
    private var skillCourse: Boolean = false

    private val searchCache = SearchTrackingRepository()

    /**
     * Filled in hit order: the all-results title first, then one type per hit, duplicates
     * included; buildSearchResults removes duplicates only when copying into the result.
     */
    private val searchTabs = ArrayList<String>()

    /**
     * One reusable tab object per known hit type; mapTabs gives each its item list on every call,
     * so the same instances are returned across searches.
     */
    private var quizTab: ModuleListViewType = ModuleListViewType()
    private var notesTab: ModuleListViewType = ModuleListViewType()
    private var testTab: ModuleListViewType = ModuleListViewType()
    private var liveClassTab: ModuleListViewType = ModuleListViewType()
    private var doubtClassTab: ModuleListViewType = ModuleListViewType()
    private var videoTab: ModuleListViewType = ModuleListViewType()
    private var practiceTab: ModuleListViewType = ModuleListViewType()
    private var lessonTab: ModuleListViewType = ModuleListViewType()
    private var multilangVideoTab: ModuleListViewType = ModuleListViewType()

    /**
     * Per-type buckets filled by buildSearchResults and read by mapTabs; they live across calls
     * until resetLists clears them.
     */
    private val quizItems = ArrayList<Any>()
    private val notesItems = ArrayList<Any>()
    private val testItems = ArrayList<Any>()
    private val liveClassItems = ArrayList<Any>()
    private val doubtClassItems = ArrayList<Any>()
    private val videoItems = ArrayList<Any>()
    private val practiceItems = ArrayList<Any>()
    private val lessonItems = ArrayList<Any>()
    private val multilangVideoItems = ArrayList<Any>()

    /**
     * Empties the tab names and all nine item lists but keeps the tab objects; buildSearchResults
     * calls it before adding hits so results from an earlier search don't carry over.
     */
    fun resetLists() {
        searchTabs.clear()
        quizItems.clear()
        notesItems.clear()
        testItems.clear()
        liveClassItems.clear()
        doubtClassItems.clear()
        videoItems.clear()
        practiceItems.clear()
        lessonItems.clear()
        multilangVideoItems.clear()
    }

    /**
     * Any exception from the service call is swallowed and returned as null, so callers cannot
     * tell a failed request from an empty body.
     */
    suspend fun getCourseSearchResult(request: CourseSearchRequest): BaseResponse<CourseSearchData>? {
        return try {
            courseService.getCourseSearchResult(
                request.courseId,
                request.term,
                request.__projection,
                request.language
            )
        } catch (exception: Exception) {
            null
        }
    }


    /**
     * Reports the flag from the last buildSearchResults run, false before any search.
     */
    fun isSkillCourse2(): Boolean = skillCourse

    /**
     * Returns null rather than an empty list when the hit has no courses, so callers can tell "no
     * course data" from "zero courses".
     */
    private fun changeCourseModel(data: Entity): ArrayList<Courses>? {
        if (data.courses == null) return null
        val courseList: ArrayList<Courses> = ArrayList()
        data.courses!!.forEach {
            courseList.add(Courses(it.id, it.name))
        }
        return courseList
    }

    /**
     * Converts each search hit into the dashboard entity model one to one and in order, so index i
     * of the result matches index i of hits.
     */
    private fun changeEntityModel(hits: List<Entity>): List<com.dornerio.tbapp.models.selvoLia.Entity> {
        val entityList: ArrayList<com.dornerio.tbapp.models.selvoLia.Entity> = ArrayList()
        hits.forEach {
            // Display name falls back from name to entityName to the empty string, so a hit with a
            // blank name but entityName "X" gets "X".
            val entityName = if (it.name.isNullOrEmpty()) {
                if (it.entityName.isNullOrEmpty()) {
                    ""
                } else {
                    it.entityName.toString()
                }
            } else {
                it.name.toString()
            }
            val courseList: ArrayList<Courses>? = changeCourseModel(it)
            val entityToBeAdded = com.dornerio.tbapp.models.selvoLia.Entity(
                it.id,
                it.stage,
                it.qCount,
                it.qsAdded,
                it.duration,
                it.maxM?.toLong(),
                courseList,
                entityName,
                it.hostingMedium,
                it.downloadUrl,
                it.m3u8,
                it.hasChatReplay!!,
                it.liveStreamingVideo,
                it.chatRoomId,
                it.modulesList,
                isLive = it.isLive,
                endTime = it.endTime,
                chatRoomId = it.chatRoomId,
                isLiveCurrently = it.isLiveCurrently ?: false,
                isBrokenCurrently = it.isStreamBroken ?: false,
                isPrelaunch = it.isPrelaunch ?: false
            )
            entityList.add(entityToBeAdded)
        }
        return entityList
    }

    /**
     * Builds one list per language group from the hit's resourceUrls; returns null when that list
     * is null or empty.
     */
    private fun changeResourceUrlModel(it: com.dornerio.tbapp.models.stateHandling.course.response.Entity): ArrayList<ArrayList<ResourceObjects>>? {
        val multiLangVideoArray: ArrayList<ArrayList<ResourceObjects>> = ArrayList()
        val resourceObjectList: ArrayList<ResourceObjects> = ArrayList()
        if (it.resourceUrls.isNullOrEmpty()) return null
        it.resourceUrls!!.forEach { resourceSingleLangList ->
            // a missing language list aborts the whole conversion
            resourceSingleLangList
                ?: return null
            // Only entries with language, url and name all present are kept; e.g. a group of three
            // entries where one lacks a url yields a two-item list.
            resourceSingleLangList.forEach { resourceUrl ->
                val resourceObject = let {
                    val language = resourceUrl.language
                    val url = resourceUrl.url
                    val name = resourceUrl.name
                    if (language != null && url != null && name != null) {
                        ResourceObjects(
                            language = language,
                            name = name,
                            url = url
                        )
                    } else null
                }
                if (resourceObject != null) {
                    resourceObjectList.add(resourceObject)
                }
            }
            // A copy is added because the buffer is cleared for the next group; adding the buffer
            // itself would leave every group empty. A group with no valid entries still adds an
            // empty list.
            multiLangVideoArray.add(ArrayList(resourceObjectList))
            resourceObjectList.clear()
        }
        return multiLangVideoArray
    }

    suspend fun getSearchResult(courseSearchRequest: CourseSearchRequest):
            List<Pair<String, ModuleListViewType>> {
        /** Fetch course details via parallel API calls and wait for all to complete. */
        return withContext(ioDispatcher) {
            // The access and search fetches run as coroutine blocks built from this repo and the
            // request, alongside the progress fetch.
            val courseAccessResponse = async(block = CourseAccessFetcher(this@CourseSearchRepo, courseSearchRequest))
            val courseProgressAsync = async { classProgressRepo.fetchRemoteProgress(courseSearchRequest.courseId) }
            val courseSearchResultsAsync = async(block = SearchResultLoader(this@CourseSearchRepo, courseSearchRequest))

            val courseAccessDetails = courseAccessResponse.await()
            val courseSearchResults = courseSearchResultsAsync.await()
            // Only the progress response's classes summary is passed on; the awaits complete
            // before any result building starts.
            val courseProgressClasses = courseProgressAsync.await()!!.data.classes
            buildSearchResults(
                courseAccessDetails,
                courseSearchResults,
                classSummary = courseProgressClasses,
                courseSearchRequest
            )
        }
    }

    /**
     * Rebuilds the tab data from one search response; classSummary supplies per-class progress for
     * each hit and the class id passed to getModule.
     */
    internal fun buildSearchResults(
        courseAccessDetails: CourseAccessResponse,
        courseSearchDetails: BaseResponse<CourseSearchData>?,
        classSummary: ClassSummary,
        courseSearchRequest: CourseSearchRequest
    ): List<Pair<String, ModuleListViewType>> {
        skillCourse = courseAccessDetails.data.isSkillCourse

        // The section name is read once before the loop; availFrom is overwritten per hit inside
        // it.
        val sectionName = sectionName
        val sectionAvailFrom = availFrom
        val searchId = courseSearchDetails?.data?.searchId ?: ""

        val moduleList: ArrayList<Any> = ArrayList<Any>()
        val commonModules = ModuleListViewType()
        val metaData = ModuleListViewType.MetaData()

        // With no hits list the shared lists are not reset, searchTabs of commonModules stays
        // empty, and mapTabs returns an empty list.
        if (courseSearchDetails != null && courseSearchDetails.data != null && courseSearchDetails.data?.hits != null) {
            resetLists()
            val courseSearchList: List<Entity> = courseSearchDetails.data?.hits!!
            if (courseSearchList.isNotEmpty()) {
                val entityModel = changeEntityModel(courseSearchList)
                // The all-results tab always comes first; mapTabs matches it by comparing against
                // this same resource string.
                searchTabs.add(resources.getString(R.string.all_results_search_tab_title))
                courseSearchList.forEachIndexed { index, it ->
                    availFrom = it.availableFrom
                    val entityName = if (it.name.isNullOrEmpty()) {
                        if (it.entityName.isNullOrEmpty()) {
                            ""
                        } else {
                            it.entityName.toString()
                        }
                    } else {
                        it.name
                    }
                    val multiLangVideoArray: ArrayList<ArrayList<ResourceObjects>>? =
                        changeResourceUrlModel(it)

                    val dashboardBlockModule = DashboardBlockModule(
                        curTime = courseSearchDetails.curTime,
                        id = it.id,
                        availableFrom = it.availableFrom,
                        name = entityName,
                        startTime = it.startTime,
                        type = it.type,
                        isDemoClass = it.isDemoClass,
                        resourceUrls = multiLangVideoArray,
                        availableForDownload = it.availableForDownload,
                        oldStartTime = it.oldStartTime,
                        endTime = it.endTime
                    )
                    // Every hit's type becomes a tab name, even types none of the nine buckets
                    // handle; those hits appear only in the all-results list.
                    searchTabs.add(it.type)
                    dashboardBlockModule.curTime = courseSearchDetails.curTime
                    val progressModule =
                        dashboardBlockModule.id?.let { getProgressModule(it, classSummary) }
                    // Finds the last entity whose _id matches, defaulting to 0; with ids [a, b, a]
                    // the hit at index 0 resolves to entity 2.
                    var itemIndex: Int = 0
                    for (i in 0..entityModel.size - 1) {
                        if (entityModel[i]._id == dashboardBlockModule.id)
                            itemIndex = i
                    }
                    val assignedModule = getModule(
                        courseAccessDetails,
                        classSummary.classId,
                        dashboardBlockModule,
                        progressModule,
                        entityModel[itemIndex],
                        "",
                        "",
                        sectionName,
                        false,
                        hideLiveSessions = false,
                        dsDate = DailyScheduleDate(date = Date(), isSelected = false),
                        lessonResponse = it.lessonResponse,
                        shouldClearRescheduledList = false
                    )

                    // A null module from getModule is dropped from all lists, yet its type was
                    // already added as a tab name above.
                    if(assignedModule != null) {
                        if(assignedModule is ModuleItemViewType){
                            assignedModule.selvoLiaModuleBundle?.moduleType = it.type
                            assignedModule.selvoLiaModuleBundle?.searchId = searchId
                            // Position is the hit's index in the response, counting hits skipped
                            // earlier, not its index in moduleList.
                            assignedModule.selvoLiaModuleBundle?.itemPosition = index
                        }

                        moduleList.add(assignedModule)
                        // Type strings must exactly match the labels used in mapTabs, or the
                        // module lands only in the all-results tab.
                        when (it.type) {
                            "Lesson" -> {
                                lessonItems.add(assignedModule)
                            }
                            "Practice" -> {
                                practiceItems.add(assignedModule)
                            }
                            "Multilang Video"-> {
                                multilangVideoItems.add(assignedModule)
                            }
                            "Quiz" -> {
                                quizItems.add(assignedModule)
                            }
                            "Test" -> {
                                testItems.add(assignedModule)
                            }
                            "Notes" -> {
                                notesItems.add(assignedModule)
                            }
                            "Video" -> {
                                videoItems.add(assignedModule)
                            }
                            "Doubt Class" -> {
                                doubtClassItems.add(assignedModule)
                            }
                            "Live Class" -> {
                                liveClassItems.add(assignedModule)
                            }
                        }
                    }
                }
                metaData.name = sectionName ?: ""
                // An empty string is used when the formatter returns null.
                metaData.availableFrom = DateUtils2.formatDate(availFrom) ?: ""
                commonModules.metaData = metaData
                commonModules.moduleList = moduleList

                commonModules.metaData.isSectionAvailable = courseAccessDetails.data.access
                // distinct keeps first-seen order; types [Video, Quiz, Video] give tabs [All
                // results, Video, Quiz].
                commonModules.searchTabs.addAll(searchTabs.distinct() as ArrayList<String>)
            }
        }

        val searchTerm = courseSearchDetails?.data
        // The request's term is written onto the response data before it is sent to the tracking
        // repository. This happens even when there were no hits, and with a null response the term
        // is skipped but null is still sent.
        searchTerm?.term = courseSearchRequest.term
        searchCache.sendCourseSearchResult(courseSearchDetails)


        return mapTabs(commonModules)
    }

    /**
     * Emits one pair per tab name, in the order of searchTabs; names matching none of the branches
     * are skipped. Each typed tab object is given its bucket before being paired.
     */
    private fun mapTabs(commonModules: ModuleListViewType): List<Pair<String, ModuleListViewType>> {
        val mappedSearchTabs = ArrayList<Pair<String, ModuleListViewType>>()
        for (tab in commonModules.searchTabs) {
            when (tab) {
                resources.getString(R.string.all_results_search_tab_title) -> {
                    mappedSearchTabs.add(Pair(tab, commonModules))
                }
                "Quiz" -> {
                    quizTab.moduleList = quizItems
                    mappedSearchTabs.add(Pair(tab, quizTab))
                }
                "Notes" -> {
                    notesTab.moduleList = notesItems
                    mappedSearchTabs.add(Pair(tab, notesTab))
                }
                "Test" -> {
                    testTab.moduleList = testItems
                    mappedSearchTabs.add(Pair(tab, testTab))
                }
                "Live Class" -> {
                    liveClassTab.moduleList = liveClassItems
                    mappedSearchTabs.add(Pair(tab, liveClassTab))
                }
                "Doubt Class" -> {
                    doubtClassTab.moduleList = doubtClassItems
                    mappedSearchTabs.add(Pair(tab, doubtClassTab))
                }
                "Video" -> {
                    videoTab.moduleList = videoItems
                    mappedSearchTabs.add(Pair(tab, videoTab))
                }
                "Practice" -> {
                    practiceTab.moduleList = practiceItems
                    mappedSearchTabs.add(Pair(tab, practiceTab))
                }
                "Lesson" -> {
                    lessonTab.moduleList = lessonItems
                    mappedSearchTabs.add(Pair(tab, lessonTab))
                }
                "Multilang Video"-> {
                    multilangVideoTab.moduleList = multilangVideoItems
                    mappedSearchTabs.add(Pair(tab, multilangVideoTab))
                }
            }
        }
        return mappedSearchTabs
    }

    /**
     * Returns a JSON projection object that selects entity, isExternal, basicClassInfo,
     * nextActivity and sectionInfo, each with the value 1.
     */
    internal fun getEntityDetailsProjection(): String {
        return "{\"entity\":1,\"isExternal\":1,\"basicClassInfo\":1,\"nextActivity\":1,\"sectionInfo\":1}"
    }
}
