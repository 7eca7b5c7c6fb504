/*
 * Builds the card list for a goal's test series home screen and serves later pages of its two long
 * lists. fetchCourses gets the suggested test first and then, only if it carries a test series id,
 * that series. It then requests the enrolled series, the non-enrolled mock series and the
 * previous-paper targets, and passes every result to buildHomeList. buildHomeList sets the card
 * order and stores the target and series lists in two fields. getCoursesPage and getCourseList
 * page through those fields, so they depend on fetchCourses having run first.
 */
package app.testseries.convert

import android.content.res.Resources
import android.util.ArrayMap
import app.api.ExamApi
import app.api.StudentMiscApi
import app.courses.data.CoursesRepository
import app.helper.BatchPager
import app.testseries.models.RoundedTabModel
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLorResponse
import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesResponse
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.withContext

class TestRepoImpl(
    private val resources: Resources,
) : TestSeriesRepo(), CoursesRepository {
    /**
     * A separate TestSeriesRepo, created on first use, that serves the suggested-test and
     * series-by-id calls even though this class itself extends TestSeriesRepo.
     */
    private val repoLazy = lazy { TestSeriesRepo() }
    internal val baseRepo: TestSeriesRepo get() = repoLazy.value

    internal val examApi: ExamApi = retrofit.create(ExamApi::class.java)
    internal val pypApi: StudentMiscApi = retrofit.create(StudentMiscApi::class.java)

    /**
     * Hold the latest non-empty mock series and previous-paper target lists for the page methods;
     * a later null or empty response leaves them unchanged.
     */
    private var testSeriesItems: List<Any>? = null
    private var pypTargets: List<Any>? = null
    override suspend fun fetchCourses(goalId: String): List<Any> = withContext(ioDispatcher) {
        //Step 1: Launch primary suggested test fetch first
        val suggestedDeferred = safeAsync { baseRepo.getSuggestedTest(goalId) }
        // The suggested test is awaited before anything else because its test series id decides
        // whether the series request below is made.
        val suggested = suggestedDeferred.await()
        val welnoLor = suggested?.welnoLor
        val testSeriesId = welnoLor?.testSeriesId
        // Step 2 + 3: Launch others. Fetch testSeriesResponse ONLY if suggestedResponse + testSeriesId are non-null.
        val testSeriesDeferred = if (suggested != null && welnoLor != null && testSeriesId != null) {
            // Called directly rather than through safeAsync, so it finishes before the enrolled,
            // mock and target requests start; the variable holds the response itself, not a
            // Deferred.
            baseRepo.getTestSeriesById(testSeriesId)
        } else {
            null // Skip fetching if prerequisites are missing
        }

        val enrolledDeferred = safeAsync(PririRiaSuspend(this@TestRepoImpl, goalId))

        val allMockDeferred = safeAsync { examApi.getTestSeriesByGoals(goalId, notEnrolled = true, skip = 0, limit = 0) }
        val allPypDeferred = safeAsync { pypApi.getPyqTargetsByGoal(goalId, skip = 0, limit = 0) }

        // Await each result in order; the test series one only if it was fetched
        val pririRiaResponse = enrolledDeferred.await()
        val examResponse = allMockDeferred.await()
        val pypResponse = allPypDeferred.await()
        val testSeriesResponse = testSeriesDeferred // Already fetched above, or null

        // Step 4: Call the function to build the list
        buildHomeList(
            pririRiaResponse,
            suggested,
            examResponse,
            pypResponse,
            testSeriesResponse
        )
    }

    /**
     * Builds the list in a fixed order: the resume heading and card, the enrolled heading and
     * data, the always-present attempted tests card, then the mock test heading and tabs. With no
     * resumable test and an empty enrolled list, the result starts with the ViewAttemptedTestCard.
     */
    internal fun buildHomeList(
        pririRia: PririRiaResponse?,
        suggestedResponse: WelnoLorResponse?,
        examResponse: BaseResponse<TestSeriesList>?,
        pypResponse: SuperGroupTargets_PyPResponse?,
        testSeriesResponse: TestSeriesResponse?
    ): List<Any> {
        val listToShow = mutableListOf<Any>()
        addResumableTest(suggestedResponse, testSeriesResponse, listToShow)

        pririRia?.data?.run {
            if (!testSeries.isNullOrEmpty()) with(listToShow) {
                add(SyriLinScreenHeading(R.string.enrolled_test_series))
                // this@run is the enrolled data object itself, added as one card after its
                // heading.
                add(this@run)
            }
        }

        listToShow.add(ViewAttemptedTestCard(R.string.all_attempted_tests))
        addTargetAndSeriesSections(listToShow, examResponse, pypResponse)
        return listToShow
    }

    private fun addTargetAndSeriesSections(
        listToShow: MutableList<Any>,
        examResponse: BaseResponse<TestSeriesList>?,
        pypResponse: SuperGroupTargets_PyPResponse?
    ) {
        // Tab contents keyed by string resource id; a tab exists only when its response list was
        // non-empty.
        val allItems = ArrayMap<Int, List<Any>>()
        var showTargetsHeader = false

        pypResponse?.data?.targets?.toMutableList()?.let { list ->
            if (list.isNotEmpty()) {
                pypTargets = list
                val newList = mutableListOf<Any>()
                // Fills newList through BatchPager with the fixed page value 7, passing the same
                // list object stored in pypTargets; the cast holds because toMutableList produced
                // that list.
                BatchPager.moveToPage(7, newList, pypTargets as MutableList<Any>?)
                allItems[R.string.pyp] = newList
                // Checked after paging, so the View all card is added only if the stored list is
                // still non-empty once BatchPager has had it.
                if (!pypTargets.isNullOrEmpty()) {
                    val params = resources.getString(R.string.view_all)
                    newList.add(ViewAllModel(params, R.string.pyp))
                }
                // Either section sets this, so one non-empty list is enough to show the heading
                // and tab card.
                showTargetsHeader = true
            }
        }

        examResponse?.data?.testSeries?.toMutableList()?.let { list ->
            if (list.isNotEmpty()) {
                testSeriesItems = list
                val newList = mutableListOf<Any>()
                BatchPager.moveToPage(7, newList, testSeriesItems as MutableList<Any>?)
                allItems[R.string.test_series] = newList
                if (!testSeriesItems.isNullOrEmpty()) {
                    val params =
                        "${resources.getString(R.string.view_more)} ${resources.getString(R.string.test_series)}"
                    // Unlike the target tab, this label joins view_more and test_series with a
                    // space.
                    newList.add(ViewAllModel(params, R.string.test_series))
                }
                showTargetsHeader = true
            }
        }
        if (showTargetsHeader) {
            with(listToShow) {
                add(SyriLinScreenHeading(R.string.all_mock_tests))
                add(RoundedTabModel(allItems))
            }
        }
    }

    /**
     * Adds a continue-test heading and card only when the test is resumable, has a section test
     * and the separately fetched series is present. Before adding, it fills the section test in
     * place: parent product data comes from the series, and the module and section strings are
     * blanked.
     */
    private fun addResumableTest(
        activeTestsResponse: WelnoLorResponse?,
        testSeriesResponse: TestSeriesResponse?,
        listToShow: MutableList<Any>
    ) {
        activeTestsResponse?.run {
            welnoLor?.run {
                if (isResumbleTest && testSeriesSectionTest != null && testSeriesResponse?.testSeries != null) {
                    testSeriesSectionTest?.run {
                        testSeries = testSeriesResponse.testSeries
                        // curTime comes from the outer response, not from welnoLor.
                        curTime = activeTestsResponse.curTime
                        cta = R.string.resume_test
                        module = ""
                        testSection = ""
                        testSubSection = ""
                        testPrimaryExam = ""
                        testExamCategory = ""
                        parentProductName = testSeries.details.name
                        parentProductId = testSeries.details.id
                        parentProductCategory = "Test Series"
                        parentProductType = "Test Series"
                        isParentFree = testSeries.details.isFree
                        testSeries.details.purchaseInfo?.forEach {
                            // equals on a null receiver gives false, so null entries never set the
                            // flag, and nothing here resets it to false.
                            if (it?.type.equals("TBPass"))
                                isParentInPass = true
                        }
                        testExpiry = endTime
                        isResumable = true
                    }
                    listToShow.add(SyriLinScreenHeading(R.string.continue_test))
                    // Inside welnoLor?.run, this is the welnoLor object, so the card added is that
                    // wrapper, not testSeriesSectionTest.
                    listToShow.add(this)
                }
            }
        }
    }

    /**
     * Returns the given page of the stored previous-paper targets that addTargetAndSeriesSections
     * left behind.
     */
    override fun getCoursesPage(page: Int): List<Any> {
        val resList = mutableListOf<Any>()
        BatchPager.moveToPage(page, resList, pypTargets as MutableList<Any>?)
        return resList
    }

    /**
     * Same as getCoursesPage, but over the stored mock test series list.
     */
    override fun getCourseList(page: Int): List<Any> {
        val resList = mutableListOf<Any>()
        BatchPager.moveToPage(page, resList, testSeriesItems as MutableList<Any>?)
        return resList
    }
}
