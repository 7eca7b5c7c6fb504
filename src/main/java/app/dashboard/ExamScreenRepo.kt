/*
 * Builds the item lists for an exam screen's tabs by pulling data from several network
 * repositories and APIs. Most tab methods run their fetches on the IO dispatcher, often in
 * parallel with async. They then pass the results to a builder that appends section headers, cards
 * and "view all" rows to one flat List<Any>, in a fixed order or in the order of tabKeys. The
 * helpers named with an API suffix catch any exception and return null, so a failed call only
 * drops its section. The builders also share state: programsMode picks course titles and logos,
 * and freeTests, courses and recentlyAttempted keep the complete lists handed to BatchPager.
 */
package app.dashboard

import android.content.res.Resources
import android.text.TextUtils
import app.api.ExamApi
import app.api.GoalApi
import app.helper.BatchPager
import app.helper.TestSeriesCtaHelper
import json.GsonHolder
import app.galvevan.search.ChapterRepository
import app.galvevan.search.PurchaseInfoChecker
import app.galvevan.search.GalveVanRepository
import app.evmevio.PreSyriLinRepo
import app.testseries.attempted.AttemptedTestRepo
import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.ExamCoursesRepo
import com.dornerio.tbapp.repo.repositories.ExamSelectionRepo
import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.models.common.PostTargetResponse
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.exam.enrolled.ExamEnrolledCoursesResponse
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import com.dornerio.tbapp.models.exam.examScreen.ExamScreenDetails
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.exam.examScreen.LearnTabOrder
import com.dornerio.tbapp.models.exam.examScreen.RecommendedTestExamScreen
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse.ExamUnAttemptedCourseResponse
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.request.LandingScreenRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.GroupID
import com.dornerio.tbapp.models.galveVan.response.RecommendedPracticeResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData
import com.dornerio.tbapp.models.viewType.AttemptedTestSeriesViewType
import com.dornerio.tbapp.resource_module.R
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * programsMode is a var because getSelectTabList overwrites it on each call, and addCourses and
 * addEnrolledCourses read it afterwards to choose between the programs and the live-class or
 * my-courses wording.
 */
class ExamScreenRepo(
    private val resources: Resources,
    private var programsMode: Boolean,
) : BaseRepository() {

    /**
     * Public so callers outside the repo can reach the same Retrofit service. The exam page,
     * learn-order, recommended-test and test-series requests below all go through it.
     */
    val examService: ExamApi = getRetrofit().create(ExamApi::class.java)

    private val superService: GoalApi = getRetrofit().create(GoalApi::class.java)

    private val testRepo: ExamSelectionRepo = ExamSelectionRepo()

    /**
     * Internal so the tab fetcher classes can use it. It turns chapter and subject responses into
     * cards for the group sections.
     */
    internal val sectionBuilder: GalveVanRepository = GalveVanRepository(resources)

    private val masterclassRepo: AllMasterclassSeriesRepo = AllMasterclassSeriesRepo()

    internal val courseRepo: ExamCoursesRepo = ExamCoursesRepo()

    private val studyRepo: AttemptedTestRepo = AttemptedTestRepo(resources)

    /**
     * This is a separate AllMasterclassSeriesRepo instance from masterclassRepo. cacheItems writes
     * to it and loadCachedSection reads from it, so that pair share this instance's state and not
     * the lesson fetches.
     */
    private val cacheRepo: AllMasterclassSeriesRepo = AllMasterclassSeriesRepo()

    /**
     * The PreSyriLinRepo is created only when goalRepository is first read, which happens on the
     * first getSuperTabList call.
     */
    private val goalRepoLazy = lazy { PreSyriLinRepo() }

    private val goalRepository: PreSyriLinRepo
        get() = goalRepoLazy.value

    /**
     * This is the one shared pair that validateObject returns for a skipped key. Its null value is
     * what keeps it out of the map in fetchGroupSections.
     */
    private val emptyResult: Pair<String, Any?> = Pair("", null)

    /**
     * Points at the same list instance that buildSectionsFromMap returns. Later additions to that
     * list therefore show up here too.
     */
    private var sectionItems: MutableList<Any>? = null

    /**
     * Holds every recommended free test from the last test tab build, not only the ones moved into
     * the visible list. It is replaced only when the response has tests, so a build without any
     * keeps the previous value.
     */
    var freeTests: MutableList<Any>? = null
        private set

    /**
     * Set only when attempted tests were returned. The builder passes a copy to BatchPager, so
     * this list keeps all the entries.
     */
    var recentlyAttempted: List<Any>? = null
        private set

    /**
     * Rebuilt by addCourses each time a successful, non-empty course response arrives, with every
     * course after labels and features are applied.
     */
    var courses: MutableList<Any>? = null
        private set

    /**
     * Decides which deferred results validateObject keeps, and the order in which
     * buildSectionsFromMap emits sections. fetchGroupSections resets it to buildDefaultTabKeys()
     * before each fetch.
     */
    internal var tabKeys: List<String>? = null

    /**
     * Returns a fixed JSON object that lists the detail fields, each set to 1. It is sent with
     * getExamPage.
     */
    internal fun detailsQuery(): String =
        "{\"details\":{\"id\":1,\"title\":1,\"logo\":1,\"bgImage\":1,\"tabs\":1,\"slug\":1,\"studentCount\":1,\"superGroupInfo\":1,\"studyTabGroupTitle\":1,\"studyTabGroupId\":1,\"notifications\":1,\"isEnrolled\":1,\"studentImages\":1,\"infoAndUpadatesNewCount\":1,\"showInfoAndUpdates\":1,\"showPrepStrategies\":1,\"showDoubts\":1,\"showPyp\":1,\"isPrivate\":1}}"

    /**
     * Returns a fixed JSON object that lists course and class fields, each set to 1. Internal so
     * the tab fetchers can send it.
     */
    internal fun coursesQuery(): String =
        "{\"courses\":{\"class\":{\"titles\":1,\"_id\":1,\"courseLogo\":1},\"progress\":1,\"liveVideo\":{\"startTime\":1,\"duration\":1},\"isSkillCourse\":1,\"features\":1}}"

    /**
     * Sent with the unattempted-courses request. Unlike coursesQuery, it also asks for labels and
     * for the pricing and purchase fields of each course.
     */
    private fun labelsQuery(): String =
        "{\"labels\":1,\"courses\":{\"_id\":1,\"courseLogo\":1,\"titles\":1,\"classProperties\":1,\"classInfo\":1,\"isDemoModuleAvail\":1,\"quantity\":1,\"numPurchased\":1,\"oldCost\":1,\"availTill\":1,\"cost\":1,\"isFree\":1,\"isPremium\":1,\"isSkillCourse\":1,\"features\":1}}"

    /**
     * Wraps the single target in a one-element list, so a null target is sent as one empty string
     * and not as an empty list.
     */
    suspend fun postTarget(target: String?): PostTargetResponse {
        return testRepo.postTargetsAdd(arrayListOf(target.orEmpty()))
    }

    suspend fun updateSelection(target: String?, screen: String?) {
        // Runs ExamEventNotificationSetter as the block of withContext on the IO dispatcher. A
        // null target or screen is passed as an empty string.
        withContext(getIoDispatcher(), ExamEventNotificationSetter(target.orEmpty(), screen.orEmpty()))
    }

    /**
     * requireNotNull throws IllegalArgumentException for a null body before any request is made.
     */
    suspend fun setReminder(body: RequestBody?): RemindMeModel = masterclassRepo.createReminder(requireNotNull(body))

    fun cacheItems(putIn: MutableList<Any>, integer: Int? = null) {
        cacheRepo.addSeries(putIn, integer)
    }

    suspend fun deleteTarget(target: String?): DeleteTargetResponse {
        return testRepo.deleteTargets(arrayListOf(target.orEmpty()))
    }

    /**
     * Sets a background drawable on the given label according to its condition and returns that
     * same object. The three timing conditions share the indigo-blue gradient. A null label or an
     * unknown condition returns null, so addCourses then clears the course's label.
     */
    fun applyLabelStyle(labelData: LabelData?): LabelData? {
        if (labelData == null) return null
        return when {
            labelData.condition.equals("starts-in") -> {
                labelData.background = R.drawable.bg_gradient_indigo_blue
                labelData
            }
            labelData.condition.equals("starting-soon") -> {
                labelData.background = R.drawable.bg_gradient_indigo_blue
                labelData
            }
            labelData.condition.equals("class-started") -> {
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
            else -> null
        }
    }

    /**
     * The async is awaited at once, so the call finishes before this function returns. A null exam
     * name is sent as an empty string.
     */
    suspend fun getExamScreenDetailsResponse(examName: String?): ExamScreenDetails {
        return withContext(getIoDispatcher()) {
            async { examService.getExamPage(examName.orEmpty(), detailsQuery()) }.await()
        }
    }

    /**
     * The inline JSON asks only for the pitch map's targetGoalMap field for the given slug.
     */
    suspend fun fetchNorveRaMap(slug: String?): NorveRaMapResponse {
        return superService.getNorveRaMap(
            slug.orEmpty(),
            "{\"pitchMap\":{\"targetGoalMap\":1}}"
        )
    }

    /**
     * Only the Courses and MasterClass fetches are started. After the tab keys are reset, each
     * result passes through validateObject, so it is kept only if its key is listed and its value
     * is not null. With both present and the default keys, the output lists the masterclass
     * section before the courses section, because that is their order in buildDefaultTabKeys.
     */
    suspend fun fetchGroupSections(
        view: String?,
        id: GroupID?,
        screen: String?
    ): List<Any> = withContext(getIoDispatcher() + CoroutineExceptionHandler { _, _ -> }) {
        tabKeys = buildDefaultTabKeys()
        val coursesDeferred = async { getLiveCouchingApi(view) }
        val masterclassDeferred = async { masterclassApi(view) }
        val map = HashMap<String, Any>()
        listOf(
            validateObject(false, "Courses", coursesDeferred),
            validateObject(false, "MasterClass", masterclassDeferred)
        ).forEach { (key, value) ->
            if (value != null) map[key] = value
        }
        buildSectionsFromMap(map, id, screen)
    }

    /**
     * Returns a new empty list, built on the IO dispatcher.
     */
    suspend fun fetchTabKeys(): List<String> {
        return withContext(getIoDispatcher()) {
            ArrayList<String>()
        }
    }

    suspend fun getSelectTabList(
        examName: String?,
        isEnrolled: Boolean,
        screen: String?,
        programs: Boolean
    ): List<Any> {
        // This must be set before the fetches start. combineSections reads programsMode through
        // addCourses and addEnrolledCourses to pick titles and logos.
        programsMode = programs
        return withContext(getIoDispatcher() + CoroutineExceptionHandler { _, _ -> }) {
            // The four fetchers start together. Awaiting them in argument order only fixes when
            // each result is read, not the order in which the sections appear.
            val liveDeferred = async(block = SelectTabLiveCouchingFetcher(this@ExamScreenRepo, examName.orEmpty()))
            val myDeferred = async(block = SelectTabYourCoursesFetcher(this@ExamScreenRepo, examName.orEmpty()))
            val classesDeferred = async(block = SelectTabMasterclassFetcher(this@ExamScreenRepo, examName.orEmpty()))
            val testDeferred = async(block = SelectTabOngoingSeriesFetcher(screen, this@ExamScreenRepo))
            combineSections(
                liveDeferred.await(),
                myDeferred.await(),
                classesDeferred.await(),
                isEnrolled,
                testDeferred.await()
            )
        }
    }

    /**
     * Appends sections in an order that depends on enrolment. Enrolled users see their courses,
     * then live courses, lessons and tests. Everyone else sees lessons, tests, live courses, then
     * enrolled courses. Each add helper skips its section when the response is unsuccessful or
     * empty.
     */
    private fun combineSections(
        liveResponse: ExamUnAttemptedCourseResponse?,
        enrolledResponse: ExamEnrolledCoursesResponse,
        classesResponse: LessonsModel?,
        isEnrolled: Boolean,
        testResponse: List<Any>?
    ): List<Any> {
        val list = ArrayList<Any>()
        if (isEnrolled) {
            addEnrolledCourses(enrolledResponse, list)
            if (liveResponse != null) addCourses(liveResponse, list)
            addMasterclassLessons(classesResponse, list)
            appendList(testResponse, list)
        } else {
            addMasterclassLessons(classesResponse, list)
            appendList(testResponse, list)
            if (liveResponse != null) addCourses(liveResponse, list)
            addEnrolledCourses(enrolledResponse, list)
        }
        // Returns a read-only copy, so callers cannot change the working list.
        return list.toList()
    }

    private fun appendList(source: List<Any>?, destination: MutableList<Any>?) {
        if (!source.isNullOrEmpty()) {
            destination?.addAll(source)
        }
    }

    suspend fun getSuperTabList(superId: String?): List<Any> {
        val list = ArrayList<Any?>()
        // Both goal requests ask for cards tagged with the exam id, limited to 3 and 6 items. Only
        // the first runs inside withContext with the extra exception handler. The second is
        // awaited in the caller's context.
        val goalPage = withContext(getIoDispatcher() + ExamResponseExceptionHandler(CoroutineExceptionHandler.Key)) {
            goalRepository.getGoalsCardWithSubDataAsync(
                limit = 3, tags = superId.orEmpty()
            ).await()?.data
        }
        val exploreCourses = goalRepository.getGoals(
            tags = superId.orEmpty(), limit = 6, flag = true
        ).await()
        list.add(goalPage)
        list.add(exploreCourses?.data)
        // The result holds at most two entries, the goal page data and then the explore data.
        // Either one is dropped when its response or data is null.
        val validList = list.filterNotNull()
        return validList
    }

    suspend fun getTestTabList(groupType: String?, groupTitle: String?): List<Any> {
        return withContext(getIoDispatcher()) {
            // The "all attempted tests" card is built up front. buildTestSections adds it only
            // under a non-empty recently attempted section.
            val attempted = ViewAttemptedTestCard(R.string.all_attempted_tests)
            val forYouDeferred = async(block = TestTabForYouFetcher(this@ExamScreenRepo, groupType.orEmpty()))
            val recommendedDeferred = async(block = TestTabRecommendedFetcher(this@ExamScreenRepo, groupType.orEmpty()))
            val attemptedDeferred = async(block = TestTabAttemptedFetcher(this@ExamScreenRepo, groupType.orEmpty()))
            // Sections appear as free tests, then test series for you, then recently attempted.
            // This order holds whichever fetch finishes first.
            buildTestSections(
                attempted,
                forYouDeferred.await(),
                recommendedDeferred.await(),
                attemptedDeferred.await(),
                groupTitle
            )
        }
    }

    /**
     * Each of the three sections is added only when its data is present. A section's title row is
     * added only together with its items, so an empty response leaves no bare heading.
     */
    private fun buildTestSections(
        attemptedCard: ViewAttemptedTestCard?,
        forYouResponse: BaseResponse<TestSeriesList>?,
        recommendedResponse: BaseResponse<RecommendedTestExamScreen>?,
        attemptedTests: List<Any>?,
        examName: String?
    ): List<Any> {
        val list: MutableList<Any> = ArrayList()
        val recommended = recommendedResponse?.data
        if (recommended != null && !recommended.tests.isNullOrEmpty()) {
            list.add(TestSeriesExploreSectionTitle(R.string.free_tests))
            freeTests = ArrayList()
            addTests(recommended.tests, freeTests!!, recommendedResponse.curTime, -1, "TEST", examName)
            // When moveToPage returns true a "view all" row with viewType 0 follows the free tests;
            // viewType 1 is used for courses.
            if (BatchPager.moveToPage(putIn = list, moveFrom = freeTests)) {
                list.add(ViewAllModel(type = 0))
            }
        }
        val forYou = forYouResponse?.data
        if (forYou != null) {
            val testSeries = forYou.testSeries
            if (!testSeries.isNullOrEmpty()) {
                list.add(TestSeriesExploreSectionTitle(R.string.test_series_for_you))
                for (series in testSeries) {
                    // A series counts as unattempted only when testsAttempted is exactly 0.
                    // Missing student stats or a null count fall through to the attempted view
                    // type.
                    if (series.studentStats?.testsAttempted == 0) {
                        list.add(TestSeries(series.details))
                        continue
                    }
                    list.add(AttemptedTestSeriesViewType(series))
                }
            }
        }
        if (!attemptedTests.isNullOrEmpty()) {
            list.add(TestSeriesExploreSectionTitle(R.string.recently_attempted_test))
            recentlyAttempted = attemptedTests
            BatchPager.moveToPage(putIn = list, moveFrom = attemptedTests.toMutableList())
            if (attemptedCard != null) {
                list.add(attemptedCard)
            }
        }
        return list
    }

    internal fun buildLandingRequest(title: String?): LandingScreenRequest {
        // A null title becomes an empty group title.
        val request = LandingScreenRequest(groupTitle = title ?: "")
        return request
    }

    /**
     * This order is the default section order on the learn tab. EnrolledCourses is not listed, so
     * buildSectionsFromMap skips that branch unless tabKeys is set to include it.
     */
    internal fun buildDefaultTabKeys(): List<String> {
        return arrayListOf(
            "GalveVanPractices",
            "GalveVanContinueChapters",
            "MasterClass",
            "GalveVanSubjects",
            "GalveVanLessons",
            "Courses",
            "Notes"
        )
    }

    internal suspend fun loadCachedSection(groupType: String): List<Any> {
        return cacheRepo.getAllSeriesList(groupType)
    }

    /**
     * Any exception, including a failed request, returns null, so callers treat a failure the same
     * as missing data.
     */
    internal suspend fun orderAPI(examId: String?): BaseResponse<LearnTabOrder>? {
        return try {
            examService.getLearnOrder(examId.orEmpty())
        } catch (e: Exception) {
            null
        }
    }

    internal suspend fun recommendedAPI(groupType: String?): BaseResponse<RecommendedTestExamScreen>? {
        return try {
            examService.getRecommendedTests(groupType.orEmpty())
        } catch (e: Exception) {
            null
        }
    }

    internal suspend fun testForYouAPI(groupType: String?): BaseResponse<TestSeriesList>? {
        return try {
            examService.getExamTestSeries(groupType.orEmpty())
        } catch (e: Exception) {
            null
        }
    }

    // Awaits the deferred only when its key is among the tab keys; otherwise cancels it.
    internal suspend fun <T> validateObject(
        skip: Boolean,
        key: String,
        deferred: Deferred<T>?
    ): Pair<String, Any?> {
        // A null tabKeys also passes this check, because the safe call yields null, which is not
        // false. Cancelling the unused deferred stops work that nobody will await.
        if (!skip && tabKeys?.contains(key) != false && deferred != null) {
            return Pair(key, deferred.await())
        }
        deferred?.cancel()
        return emptyResult
    }

    internal suspend fun getLiveCouchingApi(
        type: String?
    ): ExamUnAttemptedCourseResponse? {
        return try {
            // Any failure returns null, and fetchGroupSections then drops the Courses entry from
            // the map.
            courseRepo.fetchUnAttemptedCourses(type.orEmpty(), "NonCuratedTopic", labelsQuery(), true)
        } catch (e: Exception) {
            null
        }
    }

    internal suspend fun masterclassApi(type: String?): LessonsModel? {
        return try {
            // Asks for lessons in the "upcoming,live" states. A null deferred or any exception
            // returns null.
            masterclassRepo.masterclassLessonAsync(type ?: "", "upcoming,live")?.await()
        } catch (e: Exception) {
            null
        }
    }

    internal suspend fun attemptedTestAPI(groupType: String?): List<Any>? {
        return try {
            // Asks the attempted-test repository for results of this group type, with a count
            // argument of 3. Any failure returns null, which removes the recently attempted
            // section.
            studyRepo.getAttemptedTests(0L, false, groupType.orEmpty(), 3, false, true)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Walks tabKeys in order and adds a section for each key the map holds. Keys without a branch,
     * such as GalveVanLessons, and the Notes key add nothing. Each cast assumes the map value has
     * the type its key implies; a mismatched value throws ClassCastException.
     */
    internal fun buildSectionsFromMap(
        map: Map<String, Any>,
        id: GroupID?,
        screen: String?
    ): List<Any> {
        val list = ArrayList<Any>()
        sectionItems = list
        tabKeys?.forEach { key ->
            when (key) {
                "GalveVanSubjects" -> if (map.containsKey(key)) {
                    addSubjects(map[key] as BaseResponse<SubjectsResponse>?, list, id, screen)
                }
                "Notes" -> {}
                "Courses" -> if (map.containsKey(key)) {
                    addCourses(map[key] as ExamUnAttemptedCourseResponse, list)
                }
                "MasterClass" -> if (map.containsKey(key)) {
                    addMasterclassLessons(map[key] as LessonsModel, list)
                }
                "EnrolledCourses" -> if (map.containsKey(key)) {
                    addEnrolledCourses(map[key] as ExamEnrolledCoursesResponse, list)
                }
                "GalveVanContinueChapters" -> if (map.containsKey(key)) {
                    addContinueChapters(
                        map[key] as BaseResponse<ContinueChapterResponse>?,
                        list,
                        screen
                    )
                }
                "GalveVanPractices" -> if (map.containsKey(key)) {
                    addPractices(
                        map[key] as BaseResponse<RecommendedPracticeResponse>?,
                        list,
                        screen
                    )
                }
            }
        }
        return list
    }

    /**
     * Adds chapter cards only when the response has at least one chapter. A null screen is passed
     * as an empty string.
     */
    private fun addContinueChapters(
        resp: BaseResponse<ContinueChapterResponse>?,
        dest: MutableList<Any>?,
        screen: String?
    ) {
        if (resp?.data?.chapters != null && resp.data?.chapters!!.size > 0) {
            sectionBuilder.addChapterCards(
                resp,
                dest!!,
                screen ?: ""
            )
        }
    }

    /**
     * The header reads as the all-subjects text, a space and the group title. With no GroupID, the
     * heading ends in that trailing space.
     */
    private fun addSubjects(
        resp: BaseResponse<SubjectsResponse>?,
        dest: MutableList<Any>?,
        id: GroupID?,
        screen: String?
    ) {
        if (resp?.data == null) return
        if (dest != null) {
            val titlePrefix = getString(R.string.all_subjects_filter) + " "
            val groupTitle = id?.groupTitle ?: ""
            dest.add(
                ImgTitleViewAllModel(
                    heading = titlePrefix + groupTitle,
                    isBold = false
                )
            )
        }
        sectionBuilder.buildSubjectGrid(resp, dest!!, examName = screen.orEmpty())
    }

    /**
     * Skips the section unless success is exactly true and at least one course exists. The labels
     * payload is parsed with Gson into a map from course _id to LabelData, and each course then
     * gets its styled label and its feature counts. The full list goes into courses, and
     * BatchPager decides what is moved into dest before the type-1 "view all" row.
     */
    private fun addCourses(
        resp: ExamUnAttemptedCourseResponse,
        dest: MutableList<Any>?
    ) {
        if (resp.success != true) return
        val coursesList = resp.data?.courses
        if (coursesList.isNullOrEmpty()) return
        val title = if (programsMode) {
            resources.getString(R.string.programs_title)
        } else {
            resources.getString(R.string.live_classes)
        }
        val logoAttr = if (programsMode) {
            com.dornerio.tbapp.base_question.R.attr.tb_skill_logo_title
        } else {
            com.dornerio.tbapp.base_question.R.attr.tb_select_title
        }
        val header = ImgTitleViewAllModel(logoAttr, title, isBold = false)
        dest?.add(header)
        courses = ArrayList()
        resp.data?.courses?.let { list ->
            list.forEach { course ->
                val labelMap: Map<String, LabelData>? = resp.data?.labels?.let { l ->
                    GsonHolder.gson.fromJson<Map<String, LabelData>>(
                        l,
                        object : TypeToken<Map<String, LabelData>>() {}.type
                    )
                }
                course.labelData = applyLabelStyle(labelMap?.get(course._id))
                applyCourseFeatures(course)
                courses!!.add(course)
            }
        }
        if (dest != null && BatchPager.moveToPage(3, dest, courses)) {
            dest.add(ViewAllModel(type = 1))
        }
    }

    /**
     * Sets startsInDays only when the parsed class start time is still in the future. If no
     * feature list exists, it returns after that step. Feature types must match exactly and
     * case-sensitively. Since Questions and Practice Module both write questionsCount, whichever
     * of them appears later in the list wins.
     */
    private fun applyCourseFeatures(course: Course) {
        val startTime = AppUtils.parseServerTime(course.classProperties.classType.classFrom)
        val now = DateUtils2.now()
        if (startTime > now) {
            val days = daysBetween(now, startTime)
            course.classProperties.classType.startsInDays = days.toString()
        }
        val features = course.classInfo.classFeature?.features ?: return
        for (feature in features) {
            when {
                feature?.type.equals("Live Class") -> {
                    course.liveClassCount = feature?.count
                }
                feature?.type.equals("Notes") -> {
                    course.notesCount = feature?.count
                }
                feature?.type.equals("Questions") -> {
                    course.questionsCount = feature?.count
                }
                feature?.type.equals("Practice Module") -> {
                    course.questionsCount = feature?.count
                }
            }
        }
    }

    private fun daysBetween(from: Date, to: Date): Int = DateUtils2.daysBetween(from, to)

    private fun getString(strId: Int): String = resources.getString(strId)

    /**
     * Needs details that hold at least one lesson. It then adds a bold "upcoming classes" header
     * followed by the whole details object as a single item.
     */
    private fun addMasterclassLessons(
        resp: LessonsModel?,
        dest: MutableList<Any>?
    ) {
        if (resp?.details == null) return
        if (resp.details?.lessons.isNullOrEmpty()) return
        val header = ImgTitleViewAllModel(
            heading = getString(R.string.upcoming_classes),
            isBold = true
        )
        dest?.add(header)
        dest?.add(resp.details!!)
    }

    /**
     * Each practice becomes one LanneVexCard under a "suggested practice" header. Null section id,
     * title and description become empty strings, and a missing completed count becomes 0. The
     * card's pro and free flags come from the practice's purchase info.
     */
    private fun addPractices(
        resp: BaseResponse<RecommendedPracticeResponse>?,
        dest: MutableList<Any>?,
        screen: String?
    ) {
        if (resp?.data?.practices.isNullOrEmpty()) return
        val header = ImgTitleViewAllModel(
            heading = resources.getString(R.string.suggested_practice),
            isBold = false
        )
        dest?.add(header)
        resp?.data?.practices?.forEach { practice ->
            val accuracy = practice.accuracy.toString()
            val questionLabel = ChapterRepository(resources).getPracticeQuestionsLabel(practice)
            val card = LanneVexCard(
                id = practice.id,
                sectionId = practice.sectionId ?: "",
                title = practice.title ?: "",
                isPro = PurchaseInfoChecker.hasTalneVikPurchase(practice.purchaseInfo),
                chapterTitle = practice.chapterTitle,
                subTitle = questionLabel,
                accuracy = accuracy,
                speed = practice.speed,
                totalProgress = practice.quesCount,
                progress = practice.completedQuestionsCount,
                accuracyStage = practice.accuracyStage,
                speedStage = practice.speedStage,
                studentProfileImage = practice.studentImages?.toMutableList(),
                iconUrl = practice.iconUrl.toString(),
                completedStudentCount = practice.completedStudentCount ?: 0,
                description = practice.description ?: "",
                sectionTitle = practice.sectionTitle ?: "",
                isAttempted = false,
                type = "next",
                preventStartTestPopupData = practice.preventStartPopupData,
                languages = (practice.languages ?: emptyList()).toMutableList(),
                isFree = PurchaseInfoChecker.hasFreePurchase(practice.purchaseInfo)
            )
            // These two fields are set after construction, so every card built here is tagged with
            // the screen name and marked as coming from the exam screen.
            card.examName = screen.orEmpty()
            card.isFromExamScreen = true
            dest?.add(card)
        }
    }

    // A negative limit adds every test.
    private fun addTests(
        tests: List<TestSeriesSectionTest>?,
        dest: MutableList<Any>,
        curTime: String?,
        limit: Int,
        type: String,
        examName: String?
    ) {
        // The loop stops right after adding the test whose index equals limit. With limit 2, tests
        // at indices 0, 1 and 2 are added, which is three tests.
        tests?.forEachIndexed { index, test ->
            test.screen = type
            test.type = type
            test.from = "Main Exam Screen Test"
            test.examName = examName.orEmpty()
            test.isFree = true
            test.showTags = true
            // Only a status of exactly "resumable" marks the test resumable. Any other status
            // leaves the flag unchanged.
            if (!TextUtils.isEmpty(test.status) && test.status == "resumable") {
                test.isResumable = true
            }
            // A null server time is passed as an empty string.
            TestSeriesCtaHelper.initTest(test, curTime.orEmpty())
            dest.add(test)
            if (index == limit) return
        }
    }

    /**
     * Uses the same success and emptiness checks, and the same programsMode choice of title and
     * logo, as addCourses. Enrolled courses are added straight after the header, with no paging
     * and no "view all" row.
     */
    private fun addEnrolledCourses(
        resp: ExamEnrolledCoursesResponse,
        dest: MutableList<Any>?
    ) {
        if (resp.success != true) return
        if (resp.data?.enrolledCourses.isNullOrEmpty()) return
        val title = if (programsMode) {
            resources.getString(R.string.your_programs_title)
        } else {
            resources.getString(R.string.my_courses)
        }
        val logoAttr = if (programsMode) {
            com.dornerio.tbapp.base_question.R.attr.tb_skill_logo_title
        } else {
            com.dornerio.tbapp.base_question.R.attr.tb_select_title
        }
        val header = ImgTitleViewAllModel(logoAttr, title, isBold = false)
        dest?.add(header)
        dest?.addAll(resp.data?.enrolledCourses!!)
    }

}
