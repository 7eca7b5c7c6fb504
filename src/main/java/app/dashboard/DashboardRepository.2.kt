package app.dashboard

import app.api.GoalApi
import app.api.StudentApi2
import app.api.GalveVanApi
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.dashboard.userTargets.EnrolledTargets
import com.dornerio.tbapp.models.dashboard.userTargets.GetUserTargetsResponse
import com.dornerio.tbapp.models.dashboard.userTargets.SuggestedTargets
import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetDetails
import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetsData
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.DashboardStickyComponentData
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardComponent
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.GoalLandingVersionToShowData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.LessonTypeHeadingItem
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedCourseData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultiesResponseData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultyData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedLessonData
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesData
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import json.GsonHolder
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs
import app.galvevan.search.ChapterRepository

class DashboardRepository(
    internal val cacheSource: StudentApi2,
    internal var apiService: GoalApi,
    internal val classesRepo: TestBookSelectRepo,
    internal val bannerRepo: GalveVanApi,
    private val chapterTextFormatter: ChapterRepository,
    private val lazyDependency: Lazy<ExamViewModel>
) : BaseRepository() {

    internal fun buildStickyComponentData(response: MasterclassLessonsResponse): DashboardStickyComponentData? {
        // Only the first lesson of the response is used. With no data or an empty list there is no
        // sticky component and the result is null.
        val lesson = response.data?.lessonList?.getOrNull(0) ?: return null
        return DashboardStickyComponentData(
            seriesThumbnail  = lesson.instructors?.getOrNull(0)?.image ?: "",
            classTitle       = lesson.mcSeriesName ?: "",
            isClassLive      = lesson.isVideoModuleLive,
            classDescription = lesson.activityTags?.getOrNull(0)?.title ?: "",
            classId          = lesson._id ?: "",
            classSeriesId    = lesson.mcSeriesId ?: "",
            courseId         = lesson.modules?.lastOrNull { it.type == "Live Class" }?.id ?: "",
            performerId      = lesson.groupingTags?.getOrNull(0)?.tagID ?: "",
            performerName    = lesson.groupingTags?.getOrNull(0)?.title ?: "",
            classSeriesTitle = lesson.mcSeriesName ?: "",
            isEnrolled       = lesson.isSeriesEnrolledByUser,
            quizId           = lesson.modules?.lastOrNull { it.type == "Live Class" }?.name ?: "",
            entityName       = lesson.properties?.lessonName ?: "",
            isImageUrlOnly   = !lesson.youtubeVideoLinkIfExists.isNullOrEmpty(),
            imageUrl         = lesson.youtubeVideoLinkIfExists
        )
    }



    private fun buildContinueChaptersCard(
        response: BaseResponse<ContinueChapterResponse>?
    ): SimpleCardComponent {

        val items = ArrayList<SimpleCard>()

        response?.data?.chapters?.forEachIndexed { index, chapter ->
            if(index <= 5) {
                items += SimpleCard(
                    id = chapter.id,
                    mId = chapter.subId,
                    entityId = chapter.id,
                    title = chapter.properties?.title.toString(),
                    subTitle = chapterTextFormatter.getQuestionsSubtitle(chapter),
                    value = "continue",
                    isTbPass = true
                ).apply {
                    onScreen = "screen_landing"
                    examName = ""
                    screen = "practice"
                    singleScreen = 1
                }
            }
        }

        return SimpleCardComponent(items)
    }

    private fun getLazyDependency() : ExamViewModel {
        return lazyDependency.value
    }

    /**
     * A fresh empty list is given as the second argument on every call, so nothing carries over
     * from earlier calls.
     */
    private fun buildUpcomingClassItems(data: UpcomingClassesData): List<Any> =
        classesRepo.buildUpcomingItems(data, ArrayList())

    internal fun buildUserTargets(response: GetUserTargetsResponse?): UserTargetsData {
        val enrolledList = ArrayList<UserTargetDetails>()
        val suggestedList = ArrayList<UserTargetDetails>()
        response?.targets?.forEach {
            if (it.isEnrolled) enrolledList.add(it)
            else suggestedList.add(it)
        }
        return when {
            // With two or more enrolled targets only the first two are kept, in response order.
            // subList is a view backed by enrolledList, not a copy.
            enrolledList.size >= 2 -> {
                UserTargetsData(
                    EnrolledTargets(enrolledList.subList(0, 2)),
                    SuggestedTargets(suggestedList)
                )
            }
            enrolledList.isNotEmpty() -> {
                UserTargetsData(
                    EnrolledTargets(enrolledList),
                    SuggestedTargets(suggestedList)
                )
            }
            else -> {
                // With no enrolled target the response's own list is sorted in place and passed on
                // as the suggested list. The caller's response object is changed by this call.
                response?.targets?.sortWith(EnrolledComparator())
                UserTargetsData(
                    null,
                    SuggestedTargets(response?.targets)
                )
            }
        }
    }

    internal fun sortQabSequence(response: QABResponse?): QABResponse? {
        // Lists with fewer than two entries are left untouched. Sorting happens in place on the
        // response, which is returned for chaining.
        response?.sequence?.takeIf { it.size > 1 }?.sortWith(QabOrderComparator())
        return response
    }

    internal suspend fun emitUiComponents(homeResponse: List<UIComponent>) {
        // Runs on ioDispatcher with BottomNavigationOrderSaver added to the coroutine context. The
        // block is empty, so the call does only that.
        withContext(ioDispatcher, BottomNavigationOrderSaver(homeResponse))
    }

    private fun saveGoalLandingVersions(entityDetailsFacultyData: ArrayList<GoalLandingVersionToShowData?>) {
        // Null entries of the list are serialized as JSON null. The whole list is stored as one
        // string preference.
        val gson = GsonHolder.getInstance().toJson(entityDetailsFacultyData)
        AppPrefs.saveGoalLandingVersionToShow(gson)
    }

    private fun buildRecentClassLists(
        response: MyClassesResponse,
        currentlyList: ArrayList<RecentlyViewedLessonData>,
        beldaRixList: ArrayList<RecentlyViewedLessonData>,
        sublist: MutableList<Any>,
        recentItemList: ArrayList<Any>,
        onScreen: String
    ) {
        response.data?.classes?.forEach { classItem ->
            if (classItem != null) {
                classItem.modules?.forEach { moduleItem ->
                    if (moduleItem != null) {
                        if (moduleItem.summary?.status == "incomplete")
                            currentlyList.add(
                                RecentlyViewedLessonData(
                                    moduleId = null,
                                    courseId = classItem.id,
                                    lessonId = moduleItem.id,
                                    lessonName = moduleItem.entityName,
                                    onScreen = onScreen,
                                    entityName = moduleItem.entityName,
                                    courseName = classItem.titles,
                                    instructorName = null,
                                    parentId = classItem.id,
                                    examGoalTitle = classItem.titles
                                )
                            )
                        else
                            beldaRixList.add(
                                RecentlyViewedLessonData(
                                    moduleId = null,
                                    courseId = classItem.id,
                                    lessonId = moduleItem.id,
                                    lessonName = moduleItem.entityName,
                                    onScreen = onScreen,
                                    entityName = moduleItem.entityName,
                                    courseName = classItem.titles,
                                    instructorName = null,
                                    parentId = classItem.id,
                                    examGoalTitle = classItem.titles
                                )
                            )
                    }
                }

                // The headings and both lists are built per class. The lists are cleared at the
                // end of each pass, so the headings never mix modules from different classes.
                if (currentlyList.isNotEmpty()) {
                    sublist.add(LessonTypeHeadingItem("Free", "Continue Watching for", 1))
                    sublist.addAll(currentlyList)
                }
                if (beldaRixList.isNotEmpty()) {
                    sublist.add(LessonTypeHeadingItem("Free Lessons", "More", 1))
                    sublist.addAll(beldaRixList)
                }
                // A class becomes a recent item only when it has an incomplete module. Classes
                // whose modules are all in other states add nothing.
                if (currentlyList.isNotEmpty())
                    recentItemList.add(
                        RecentlyViewedCourseData(
                            id = classItem.id,
                            courseLogo = classItem.courseLogo,
                            titles = classItem.titles,
                            instructorName = classItem.instructors?.firstOrNull()?.name ?: "",
                            totalModules = classItem.totalModules,
                            totalDemoModules = classItem.totalDemoModules,
                            subList = sublist.toList(),
                            onScreen = onScreen,
                            lastActivityDate = classItem.lastActivityDate
                        )
                    )
            }

            // Runs for null classes too, so the shared buffers are always empty when the next
            // class starts.
            currentlyList.clear()
            beldaRixList.clear()
            sublist.clear()
        }
    }

    private fun buildRecentFacultyLists(
        recentViewData: RecentlyViewedFacultiesResponseData,
        currentlyList: ArrayList<RecentlyViewedLessonData>,
        beldaRixList: ArrayList<RecentlyViewedLessonData>,
        onScreen: String,
        sublist: MutableList<Any>,
        facultyItemList: ArrayList<Any>
    ) {
        // Shared by all faculties of the response.
        var count = 0
        recentViewData.data?.results?.forEach { faculty ->
            for (classItem in faculty.modules ?: emptyList()){
                val moduleId = classItem?._id
                if (classItem != null) {
                    for (moduleItem in classItem.modules ?: emptyList()){
                        for (completeModuleItem in classItem.summaryModules ?: emptyList()){
                            // Nested scan, lessons times summary entries. A lesson is listed as
                            // continuing only when a summary entry has the same id and status
                            // "incomplete".
                            if (moduleItem.id == completeModuleItem.id && completeModuleItem.status == "incomplete")
                                currentlyList.add(
                                    RecentlyViewedLessonData(
                                        moduleId = moduleId,
                                        courseId = null,
                                        lessonId = moduleItem.id,
                                        lessonName = moduleItem.name,
                                        instructorId = faculty.facultyId,
                                        onScreen = onScreen,
                                        entityName =  moduleItem.entityName,
                                        courseName = null,
                                        instructorName = faculty.properties.name,
                                        parentId = onScreen,
                                        examGoalTitle =  faculty.properties.goals?.firstOrNull()?.goalProperties?.title
                                    )
                                )
                            else if (count < 2) {
                                beldaRixList.add(
                                    RecentlyViewedLessonData(
                                        moduleId = moduleId,
                                        courseId = null,
                                        lessonId = moduleItem.id,
                                        lessonName = moduleItem.name,
                                        instructorId = faculty.facultyId,
                                        onScreen = onScreen,
                                        entityName =  moduleItem.entityName,
                                        courseName = null,
                                        instructorName = faculty.properties.name,
                                        parentId = onScreen,
                                        examGoalTitle =  faculty.properties.goals?.firstOrNull()?.goalProperties?.title
                                    )
                                )
                                count++
                            } else {
                                // Past two free lessons the whole build stops here.
                                return
                            }
                        }
                    }
                }

            }

            if (currentlyList.isNotEmpty()) {
                sublist.add(LessonTypeHeadingItem("Free", "Continue Watching for", 1))
                sublist.addAll(currentlyList)
            }
            if (beldaRixList.isNotEmpty()) {
                sublist.add(LessonTypeHeadingItem("Free Lessons", "More", 1))
                sublist.addAll(beldaRixList)
            }
            // A faculty card needs at least one incomplete lesson. Free lessons alone still fill
            // sublist, but that is cleared below with no card made.
            if (currentlyList.isNotEmpty()) {
                val numberOfSelections =
                    faculty.marketingProperties.pitch?.let { pitch ->
                        pitch.lastOrNull {
                            it.type == "selections"
                        }?.count ?: ""
                    } ?: ""
                val designation =
                    "${faculty.properties.designation}" + " , " + "${faculty.properties.coaching}"
                facultyItemList.add(
                    RecentlyViewedFacultyData(
                        id = faculty.facultyId,
                        instructorName = faculty.properties.name,
                        subTitle = designation,
                        numberOfSelections = numberOfSelections,
                        subList = sublist.toList(),
                        onScreen = onScreen,
                        photo = faculty.properties.photo ?: "",
                        lastActivityDate = faculty.lastActivityDate
                    )
                )
            }

            currentlyList.clear()
            beldaRixList.clear()
            sublist.clear()

        }

    }


}
