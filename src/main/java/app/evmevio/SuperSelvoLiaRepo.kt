/*
 * Builds the item lists for a goal's course screen: a heading, the grid of courses not yet
 * enrolled with its filter tags and a view-more entry, and a separate enrolled-courses section. It
 * rebuilds these lists when a tag is picked or another page is requested. fetchCoursesData or
 * fetchEnrollCoursesData must run first, because they store the goal id and title that later
 * requests and getSelectedLanguage read. Fields carry counts between calls: enrolledCount from the
 * enrolled builds picks the heading text in buildCoursesResponse, and totalCount, remainingCount
 * and offset set there drive fetchNextItemsForAllCourses and buildNextCourses. Network work runs
 * on an IO dispatcher, and enroll and unenroll results come back as flows.
 */
package app.evmevio

import android.content.res.Resources
import app.api.GoalApi
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import app.prefs.LanguageCache
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.models.testbookSelect.response.AllCoursesWithTags
import com.dornerio.tbapp.models.testbookSelect.response.ClassesItem
import com.dornerio.tbapp.models.testbookSelect.response.ClassesItem1
import com.dornerio.tbapp.models.testbookSelect.response.EnrollCourseDetails
import com.dornerio.tbapp.models.testbookSelect.response.EnrollDalteViaDetails
import com.dornerio.tbapp.models.testbookSelect.response.PerticularSuperCoursesDetails
import com.dornerio.tbapp.models.testbookSelect.response.DalteViaDetails
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class SuperSelvoLiaRepo(private val res: Resources) : TestBookSelectRepo(res) {
    /**
     * Retrofit client that only the tag statistics request in fetchTagStats uses.
     */
    internal val api = retrofit.create(GoalApi::class.java)

    /**
     * Stays empty until fetchCoursesData or fetchEnrollCoursesData sets it; the language lookup
     * and every filtered request read it.
     */
    private var goalId = ""
    var languageId = ""
    /**
     * Enrolled courses not yet shown; addEnrolledItems hands them out one page at a time and keeps
     * the rest here.
     */
    private var enrolledItems = mutableListOf<Any>()
    /**
     * Enrolled page size; buildEnrolledItems sets it to 3, and later addEnrolledItems calls
     * without an argument reuse it.
     */
    private var pageSize = 3
    /**
     * Total from the last all-courses response, or 0; a value above 10 adds a view-more entry.
     */
    private var totalCount = 0
    /**
     * Courses left after the first page of 10; buildNextCourses lowers it page by page.
     */
    private var remainingCount = 0
    /**
     * Start of the next all-courses page; it is reset to 0 with the first page and raised by 10
     * before each further fetch.
     */
    private var offset = 0
    private var goalTitle = ""
    /**
     * Starts at 1, so before any enrolled fetch buildCoursesResponse picks the "More Courses"
     * heading rather than an "Add Courses" one.
     */
    private var enrolledCount = 1

    /**
     * Returns the page start that fetchNextItemsForAllCourses has just raised.
     */
    fun getOffset() = offset

    /** A page of ten of the goal's courses not yet enrolled in, from [offset], for the filter tag and language. */
    suspend fun getAllCourses(goalId: String, filter: String, offset: Int, languageId: String): DalteViaDetails =
        studentApi.getAllCoursesV2(skip = offset, goalIds = goalId, customTagIds = filter, courseLanguages = languageId)

    /** The goal's enrolled courses for the filter tag and language. */
    suspend fun getEnrollCourses(goalId: String, filter: String, languageId: String): EnrollCourseDetails =
        studentApi.getMyEnrolledCoursesV2(goalIds = goalId, customTagIds = filter, courseLanguages = languageId)

    /**
     * Returns "All Courses" followed by the goal's tag stats for the selected language, then
     * fetches up to 10 enrolled courses and sets AppPrefs.isEnrolledCourses when any come back.
     * Calling buildLandingResponse with null details also sets totalCount to 0 and refills
     * enrolledItems and enrolledCount. Any exception is caught, and the list comes back with
     * whatever was added before it, so it is empty if the tag request threw.
     */
    suspend fun fetchTagStats(course: String): List<TagStats> {
        val list = mutableListOf<TagStats>()
        languageId = getSelectedLanguage().id
        return withContext(ioDispatcher) {
            try {
                val superDetail = api.getTagStatsForGoal(course, getSelectedLanguage().id)
                val courseTags = superDetail.data?.classes
                list.add(TagStats(0, "", "All Courses", true)) // first, as the course list has it: the filter that nothing saved names
                list.addAll(courseTags ?: mutableListOf())
                val enrolled = studentApi.getMyEnrolledCoursesV2(skip = 0, limit = 10, goalIds = goalId, customTagIds = course, courseLanguages = languageId)
                val syriLinResponse = buildLandingResponse(null, SyriLinResponse(mutableListOf(), goalTitle, goalId), TagStats().apply { titles = course }, enrolled)
                if (!syriLinResponse.enrolledCourseItemsList.isNullOrEmpty()) {
                    AppPrefs.isEnrolledCourses.set(true)
                }
            } catch (e: Exception) {
            }
            list
        }
    }

    /**
     * Reloads the landing list for a picked tag: up to 3 enrolled courses, then the first 10 other
     * courses, using languageId from the last fetch. Each async is awaited straight away, so the
     * two requests run one after the other. The passed response is changed in place and returned.
     */
    suspend fun filterClassesClicked(response: SyriLinResponse, clickedTag: TagStats): SyriLinResponse {
        return withContext(ioDispatcher) {
            val def1 = async {
                studentApi.getMyEnrolledCoursesV2(skip = 0, limit = 3, goalIds = goalId, customTagIds = clickedTag.titles ?: "", courseLanguages = languageId)
            }
            val enrollDetails = def1.await()

            val def2 = async {
                studentApi.getAllCoursesV2(skip = 0, limit = 10, goalIds = goalId, customTagIds = clickedTag.titles ?: "", courseLanguages = languageId)
            }
            val details = def2.await()

            buildLandingResponse(details!!, response, clickedTag, enrollDetails)
        }

    }

    /**
     * Emits the enroll outcome once, on IO; if enroll returns null, the flow completes without
     * emitting.
     */
    fun enrollCourse(cid: String): Flow<Boolean> {
        return flow {
            val result = enroll(cid)
            result?.let { emit(it.isSuccess) }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the unenroll result's success flag once, on IO; if unenroll returns null, nothing is
     * emitted.
     */
    fun unEnrollCourse(cid: String): Flow<Boolean> {
        return flow {
            val result = unenroll(cid)
            result?.let { emit(it.success) }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Updates syriLinResponse in place. totalCount is details' total when its classes list is
     * non-empty, and 0 otherwise, including for null details; enrolledCount is the enrolled class
     * count or 0. Only the course grid and heading already in the list are rewritten. The enrolled
     * section is rebuilt into enrolledCourseItemsList, which is left null when the tag has no
     * title.
     */
    private fun buildLandingResponse(
            details: DalteViaDetails?,
            syriLinResponse: SyriLinResponse,
            clickedTag: TagStats,
            enrolled: EnrollCourseDetails?
    ): SyriLinResponse {
        val coursesItem = mutableListOf<Any>()

        val size = details?.data?.classes?.isEmpty()?.let {
            if (!it) {
                details.data?.total
            } else
                0
        }
        totalCount = size ?: 0

        val enrolledCourseSize = enrolled?.data?.classes?.size?.let {
            it
        }
        enrolledCount = enrolledCourseSize ?: 0

        val landingResponse = syriLinResponse

        // Keep only the first two items
        if (landingResponse.itemsList.size >= 3) {
            val toRemove = landingResponse.itemsList.size
            var removed = 0
            // Each removal shifts later items left, so index - removed always removes at position
            // 2. With 5 items it removes at 2, 2 and 2 and leaves 2, which drops any earlier
            // ViewMoreModel before a new one can be added.
            for (index in 2..toRemove - 1) {
                landingResponse.itemsList.removeAt(index - removed)
                removed++
            }
        }

        landingResponse.itemsList.toList().forEach { data ->
            if (data is AllCoursesWithTags) {
                val courses = toPerticularCourses(details?.data?.classes)
                data.classes = courses


                // The ViewMoreModel is added to itemsList while forEach iterates a copy of it.
                if ((totalCount) > 10) {
                    landingResponse.itemsList.add(ViewMoreModel(R.string.view_more, "",
                            AppPrefs.getSelectedGoalId(),
                            GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()))
                    // With 25 courses, 15 remain for fetchNextItemsForAllCourses, which then reads
                    // from offset 10.
                    remainingCount = totalCount - 10
                    offset = 0
                }
            }

            if (data is SyriLinScreenHeading) {
                val headingTitle = clickedTag.titles
                headingTitle?.stripCoursesSuffix()
                // With no enrolled courses and some other courses, the heading reads "Add ...
                // (n)", worded by whether the tag is titled "All Courses". With enrolled courses
                // it reads "More Courses (n)", and with no courses it is blank. For example, 0
                // enrolled and 14 courses under All Courses gives "Add Courses & Start Learning
                // (14)".
                if (enrolledCount == 0 && totalCount != 0) {
                    if (clickedTag.titles == "All Courses") {
                        data.title = "Add Courses & Start Learning ($totalCount)"
                    } else {
                        data.title = "Add  Courses ($totalCount)"
                    }
                } else if (totalCount != 0) {
                    data.title = "More Courses ($totalCount)"
                } else {
                    data.title = ""
                }

            }
        }


        landingResponse.enrolledCourseItemsList = clickedTag.titles?.let { buildEnrolledItems(enrolled, it) }

        return landingResponse
    }

    /**
     * Returns an empty list with enrolledCount set to 0 when there are no classes, and an empty
     * list with enrolledCount untouched when enrolled is null. Otherwise it returns an "Enrolled
     * Courses (n)" heading, the first 3 courses, and a view-more entry if there are more than 3.
     * enrolledItems is replaced with the converted courses, skipping null entries.
     */
    private fun buildEnrolledItems(enrolled: EnrollCourseDetails?, clickedTagTitles: String): List<Any> {
        val items = mutableListOf<Any>()
        if (enrolled != null) {
            val sizeOfEnroll = enrolled.data?.classes

            if (sizeOfEnroll == null || sizeOfEnroll.isEmpty()) {
                items.clear()
                enrolledCount = 0
            } else {
                enrolledCount = sizeOfEnroll.size
                clickedTagTitles.stripCoursesSuffix()
                items.add(SyriLinScreenHeading("Enrolled Courses ($enrolledCount)", goalId = goalId, goalTitle = goalTitle, showCourseLanguageFilter = true, dalteViaLanguage = getSelectedLanguage()))
                enrolledItems.clear()
                sizeOfEnroll.mapNotNullTo(enrolledItems) { it?.toEnrollDalteVia() }
                addEnrolledItems(items, 3)
            }
        }
        return items
    }

    /**
     * When the string is longer than 7 characters and ends in "Courses", drops that word and the
     * one character before it, so "All Courses" gives "All". "Courses" alone, or any other ending,
     * comes back unchanged.
     */
    private fun String.stripCoursesSuffix(): Any {
        var lastString = ""
        var firstString = ""
        if (length > 7) {
            lastString = subSequence(length - 7, length).toString()
            firstString = subSequence(0, length - 8).toString()
        }
        return if (lastString == "Courses") firstString else this
    }

    /**
     * Uses the language cached for the current goalId. A missing entry, or one with an empty id
     * whose language differs from a default DalteViaLanguage, is replaced by a placeholder
     * carrying only the resource name. A cached entry with an empty id and the default language is
     * returned as is.
     */
    fun getSelectedLanguage(): DalteViaLanguage {
        return LanguageCache.getLanguage(goalId).let {
            if (it == null || (it.id.isEmpty() && it.language != DalteViaLanguage().language)) {
                DalteViaLanguage(language = resources.getString(R.string.course_language_placeholder))
            } else it
        }
    }

    /**
     * Maps each raw class to a course card. A null list gives an empty list, and a null item still
     * yields a card whose fields are null or empty.
     */
    private fun toPerticularCourses(list: List<ClassesItem?>?): MutableList<PerticularSuperCoursesDetails> {
        val newList = arrayListOf<PerticularSuperCoursesDetails>()
        list?.forEach { classesItem ->
            val data = PerticularSuperCoursesDetails()
            data.id = classesItem?._id
            data.coachingName = classesItem?.titles
            data.completedModules = classesItem?.completedModules
            data.courseLogo = classesItem?.courseLogo ?: ""
            data.titles = classesItem?.titles
            data.enroll = classesItem?.enrolled
            data.unenroll = classesItem?.unEnrolled
            data.totalModules = classesItem?.totalModules

            data.classType = classesItem?.classProperties?.classType?.type ?: ""
            data.courseBadge = classesItem?.classProperties?.courseBadge ?: ""
            data.courseCardBadgeDetails = classesItem?.classProperties?.courseCardBadgeDetails
            // Sum of the video, doubt class and live class feature counts
            var video = 0
            classesItem?.classInfo?.classFeature?.features?.forEach {
                if (it?.type == "Video" || it?.type == "Doubt Class" || it?.type == "Live Class")
                    video += it.count ?: 0
                data.videoModule = video
            }
            data.language = classesItem?.classProperties?.languagesTags.let {
                if (!it.isNullOrEmpty()) {
                    it[0]?.title
                            ?: ""
                } else ""
            }
            data.teacherName = classesItem?.classProperties?.instructors?.getOrNull(0)?.name
            newList.add(data)
        }
        return newList
    }

    /**
     * Maps an enrolled course the same way; language is the first language tag's title, or empty
     * when there are none.
     */
    private fun ClassesItem1.toEnrollDalteVia(): EnrollDalteViaDetails {

        val data = EnrollDalteViaDetails()
        data.id = this.id
        data.coachingName = this.titles
        data.completedModules = this.completedModules
        data.courseLogo = this.courseLogo ?: ""
        data.titles = this.titles
        data.completedModules = this.completedModules
        data.totalModules = this.totalModules
        data.teacherName = this.instructors?.getOrNull(0)?.name
        data.courseBadge = this.courseBadge
        data.courseCardBadgeDetails = this.courseCardBadgeDetails
        data.language = this.languagesTags?.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            this.languagesTags?.getOrNull(0)?.title
        } ?: ""
        return data
    }

    /**
     * Rebuilds the tag list from every AllCoursesWithTags item. True is passed as the last
     * TagStats argument only for the tag whose id matches tagStats.id, as buildCoursesResponse
     * does for its All Courses tag.
     */
    fun updateTagSelection(syriLinResponse: SyriLinResponse, tagStats: TagStats): MutableList<TagStats> {
        val list = syriLinResponse.itemsList
        val coursesWithTags = mutableListOf<TagStats>()
        list.forEach { item ->
            if (item is AllCoursesWithTags) {
                item.tags?.forEach {
                    coursesWithTags.add(TagStats(it.count, it.id, it.titles, it.id == tagStats.id))
                }
            }
        }
        return coursesWithTags
    }

    /**
     * Stores the goal id, title and language that the fetches and headings read, then fetches all
     * courses and tag stats at the same time. A response with no tag classes leaves only the All
     * Courses tag.
     */
    suspend fun fetchCoursesData(goalData: SuperRequestBundle): SyriLinResponse {
        val tagList = mutableListOf<TagStats>()
        goalId = goalData.goalId
        goalTitle = goalData.goalTitle

        return withContext(ioDispatcher) {
            languageId = getSelectedLanguage().id
            val deferredCourses = async { AllCoursesFetch(this@SuperSelvoLiaRepo, goalData)() }
            val deferredTags = async { TagDataFetch(this@SuperSelvoLiaRepo, goalData)() }
            val tagStats = deferredTags.await()
            tagStats.data?.classes?.let { tagList.addAll(it) }
            buildCoursesResponse(deferredCourses.await(), tagList, goalData)
        }
    }

    /**
     * offset is raised before the fetch, so the first call after the landing page reads from 10.
     */
    suspend fun fetchNextItemsForAllCourses(): MutableList<Any> {
        offset += 10
        return withContext(Dispatchers.IO) {
            val deferred = async { NextAllCoursesFetch(this@SuperSelvoLiaRepo)() }
            buildNextCourses(deferred.await())
        }
    }

    /**
     * Stores the goal id and title, then builds the enrolled section for the filter title saved in
     * AppPrefs.
     */
    suspend fun fetchEnrollCoursesData(goalData: SuperRequestBundle): List<Any> {
        goalId = goalData.goalId
        goalTitle = goalData.goalTitle

        return withContext(ioDispatcher) {
            languageId = getSelectedLanguage().id
            val deferredEnroll = async { EnrollCoursesFetch(this@SuperSelvoLiaRepo, goalData)() }
            val enrolled = deferredEnroll.await()
            val filterTitle = AppPrefs.getSelectedSuperFilterTitle()
            buildEnrolledItems(enrolled, filterTitle)
        }
    }

    /**
     * When more than pageSize items are left, adds the first pageSize to putIn, keeps the rest for
     * the next call and appends a view-more entry. Otherwise it adds all that are left, and
     * enrolledItems stays as it is. For example, 7 items with page size 3 give 3 plus view more,
     * then 3 plus view more, then the last 1.
     */
    fun addEnrolledItems(putIn: MutableList<Any>, integer: Int? = null) {
        pageSize = integer ?: pageSize
        if (enrolledItems.size > pageSize) {
            val data = enrolledItems.take(pageSize)
            putIn.addAll(data)
            val tmp = enrolledItems.subList(pageSize, enrolledItems.size)
            if (tmp.isNotEmpty()) {
                enrolledItems = tmp
            }
            putIn.add(ViewMoreModel(R.string.view_more, "",
                    AppPrefs.getSelectedGoalId(),
                    GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()))
        } else {
            putIn.addAll(enrolledItems)
        }
    }

    /**
     * Lays out the landing list in order: an optional heading, the course grid tagged with "All
     * Courses" plus listOfTag, and a view-more entry when the total exceeds 10. Null details give
     * an empty list. The heading depends on enrolledCount, so it reflects the most recent enrolled
     * build.
     */
    fun buildCoursesResponse(
            details: DalteViaDetails?,
            listOfTag: List<TagStats>,
            request: SuperRequestBundle
    ): SyriLinResponse {
        val coursesItem = mutableListOf<Any>()

        val tags = arrayListOf<TagStats>()
        tags.add(TagStats(0, "", "All Courses", true)) // add all course tag
        tags.addAll(listOfTag)

        // Put data to item for all courses display here
        if (details != null) {
            val coursesWithTags = AllCoursesWithTags()
            // totalCount takes the reported total whenever classes is non-null, even if it is
            // empty, whereas buildLandingResponse uses 0 for an empty list.
            val size2 = details.data?.classes?.let {
                details.data?.total
            }
            totalCount = size2 ?: 0
            coursesWithTags.classes = toPerticularCourses(details.data?.classes)
            coursesWithTags.tags = tags

            val title = AppPrefs.getSelectedSuperFilterTitle()
            title.stripCoursesSuffix()
            if (enrolledCount == 0 && totalCount != 0) {
                val headingTitle = if (AppPrefs.getSelectedSuperFilterTitle() == "All Courses")
                    "Add Courses & Start Learning ($totalCount)"
                else
                    "Add Courses ($totalCount)"
                coursesItem.add(
                        SyriLinScreenHeading(headingTitle, goalId = request.goalId,
                                goalTitle = request.goalTitle, showCourseLanguageFilter = true, dalteViaLanguage = getSelectedLanguage())
                )
            } else if (totalCount != 0) {
                coursesItem.add(
                        SyriLinScreenHeading("More Courses ($totalCount)", goalId = request.goalId,
                                goalTitle = request.goalTitle, showCourseLanguageFilter = true, dalteViaLanguage = getSelectedLanguage())
                )
            }

            coursesItem.add(coursesWithTags)

            // this logic is only for view more functionality
            if ((totalCount) > 10) {
                coursesItem.add(ViewMoreModel(R.string.view_more, "",
                        AppPrefs.getSelectedGoalId(),
                        GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()))
                remainingCount = totalCount - 10
                offset = 0
            }
        }

        return SyriLinResponse(coursesItem, "", request.goalId)
    }

    /**
     * Puts the next page in a grid with no tags. remainingCount is checked before it is lowered:
     * 15 left and 10 returned adds a view-more entry and leaves 5. Then 5 left and 5 returned
     * gives 0, so no view-more entry is added and remainingCount stays at 5.
     */
    fun buildNextCourses(
            details: DalteViaDetails?
    ): MutableList<Any> {
        val coursesItem = mutableListOf<Any>()
        val coursesWithTags = AllCoursesWithTags()
        coursesWithTags.classes = toPerticularCourses(details?.data?.classes)
        coursesWithTags.tags = null
        coursesItem.add(coursesWithTags)

        if (details?.data?.classes != null && remainingCount - coursesWithTags.classes?.size!! > 0) {
            coursesItem.add(
                    ViewMoreModel(R.string.view_more, "", AppPrefs.getSelectedGoalId(), GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty())
            )
            remainingCount -= coursesWithTags.classes?.size ?: 0
        }

        return coursesItem
    }

}
