/*
 * Turns attempted-test responses from StudentDataRepository into flat item lists for display.
 * There are two paths. The paged path, through getAttemptedDalbeNex, appends each page's tests to
 * currentList. The typed and goal paths group tests by month in testsByMonth, which keeps its
 * contents between calls until clearCache runs. Every test passes through bindAttemptedTest, which
 * copies summary fields, sets CTA and type and works out the month label before it is placed.
 */
package app.testseries.attempted

import android.content.res.Resources
import analysis.holders.SectionRepo
import app.api.StudentApi
import app.helper.TestSeriesCtaHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.ui.AttemptedTestResponse
import com.dornerio.tbapp.models.ui.MonthYear
import com.dornerio.tbapp.models.ui.Test
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AttemptedTestRepo(private val resources:Resources) : BaseRepository(){

    private val api: StudentApi? = retrofit?.create(StudentApi::class.java)
    private val repository:StudentDataRepository = StudentDataRepository()
    private val testItems = arrayListOf<Any>()
    private var currentList = arrayListOf<Any>()
    private var currentMonthLabel: String? = null
    private val resourceHelper = SectionRepo(resources)

    /**
     * A linked map, so the flattened list keeps months in first-seen order; tests from later calls
     * join their month's existing list.
     */
    private val testsByMonth = linkedMapOf<MonthYear, MutableList<TestSeriesSectionTest>>()

    suspend fun getAttemptedDalbeNex(id: Long = 0, limit: Int = 10) = withContext(ioDispatcher){
        // An id of 0 starts a fresh sequence by dropping items kept from earlier pages; any other
        // id appends after them.
        if (id == 0L)
            currentList.clear()
       val getAttemptedTests = async{repository.getAttemptedTests(id, limit)}
        return@withContext appendPageTests(getAttemptedTests.await())
    }

    suspend fun getAttemptedTests(id: Long, isQuiz: Boolean, type: String = "", limit: Int = 10,showPrepareTest:Boolean = true,
                                  removeCache:Boolean = false) = withContext(ioDispatcher){
        val getAttemptedTests = safeAsync{repository.getAttemptedTestsByType(id, isQuiz,type, limit)}
        return@withContext buildTestList(getAttemptedTests.await(),isQuiz,showPrepareTest,removeCache)
    }

    fun clearCache(){
        testsByMonth.clear()
    }

    suspend fun getAttemptedTestsByGoalId(id: Long, type: String = "", limit: Int = 10) = withContext(ioDispatcher){
        val getAttemptedTests = safeAsync{repository.getAttemptedTestsByStatus(id, false, type, limit)}
        // The goal path adds no month headers and never clears the grouped cache, so earlier tests
        // stay in its output.
        return@withContext buildTestList(getAttemptedTests.await(), false, false)
    }

    private fun buildTestList(response: AttemptedTestResponse?, isQuiz: Boolean,showPrepareTest:Boolean = true,removeCache:Boolean = false): List<Any> {
        // Without clearing, tests grouped by earlier calls are returned again alongside this
        // response's tests.
        if(removeCache)
            clearCache()
        val arrayList = arrayListOf<Any>()
        response?.data?.tests?.forEach { test ->
            test?.details?.let { attemptedTest ->
                bindAttemptedTest(test,attemptedTest,response,isQuiz, groupBy = true)
            }
        }
        arrayList.addAll(flattenGroups(testsByMonth,showPrepareTest))
        return ArrayList(arrayList)
    }

    private fun bindAttemptedTest(test: Test,attemptedTest: TestSeriesSectionTest,response:AttemptedTestResponse,isQuiz:Boolean,groupBy:Boolean) {
        with(attemptedTest) {
            test.summary?.let {
                isReattemptable = it.isReattemptable
                maxAttemptsAllowed = it.maxAllowedAttempts
                attemptsCompleted = it.attemptsCompleted
                isResumableForNextAttempt = it.isResumableForNextAttempt
            }

            // Every test in one response gets the same curTime, taken from the response.
            curTime = response.curTime.toString()
            this.showTags = true
            this.isAttemptedtestItem = true
            linkSubmittedTest(attemptedTest, test)


            val isActive = AppPrefs.isPassActive()
            TestSeriesCtaHelper.apply {
                updateCtaWithExpiry(attemptedTest, isActive)

                // The type comes from the test's own isTypeQuiz flag, not from the isQuiz
                // argument; isQuiz only changes isFree and screen below.
                if(attemptedTest.isTypeQuiz){
                    applyTestType(this@with, "QUIZ")
                    this@with.type = "QUIZ"
                }
                else{
                    applyTestType(this@with, "TEST")
                    this@with.type = "TEST"
                }
            }

           resourceHelper.updateTestInfo(attemptedTest)
            testItems.add(attemptedTest)
            if(isQuiz) {
                isFree = false
                screen = "QUIZ"
            }
            // The attempted-on time is formatted as a three-letter month and four-digit year, and
            // that label becomes the grouping key.
            currentMonthLabel = AppUtils.formatWithPattern(
                AppUtils.parseServerTime(test.summary?.attemptedOn),
                "MMM yyyy"
            )
           // The paged path passes false here, so its tests stay out of testsByMonth.
           if(groupBy)
                groupByMonth(attemptedTest, currentMonthLabel, testsByMonth)
        }
    }

    private fun linkSubmittedTest(test: TestSeriesSectionTest, tempTest: Test) {
        // The summary object is attached as the details' submittedTest, and its id is then
        // replaced with the details id as a string.
        tempTest.details?.submittedTest = tempTest.summary
        tempTest.details?.submittedTest?.id = tempTest.details?.id.toString()
    }

    private fun groupByMonth(
        test: TestSeriesSectionTest,
        label: String?,
        groupMap: MutableMap<MonthYear, MutableList<TestSeriesSectionTest>>
    ) {
        val myTests = arrayListOf<TestSeriesSectionTest>()

        // A null label leaves the test out of every month group and therefore out of the grouped
        // list.
        if (label != null) {
            // A month already present gets the test appended; otherwise a new one-element list is
            // stored under that month.
            if (groupMap.containsKey(MonthYear(label))) {
                groupMap[MonthYear(label)]?.add(test)
            }
            else{
                myTests.add(test)
                groupMap[MonthYear(label)] = myTests
            }
        }
    }

    // Each month's tests, optionally preceded by the month itself as a header item
    private fun flattenGroups(groupsMap: Map<MonthYear, List<TestSeriesSectionTest>>,showPrepareTest: Boolean): List<Any> {
        val items = ArrayList<Any>()
        // For two March tests and one April test, showPrepareTest gives [March, t1, t2, April,
        // t3]; without it the result is [t1, t2, t3].
        groupsMap.toList().forEach { pair ->
            if(showPrepareTest)
                items.add(pair.first)
            items.addAll(pair.second)
        }
        return items
    }

    private fun appendPageTests(response: AttemptedTestResponse): List<Any> = arrayListOf<Any>().apply {
        // Earlier pages come first, so each call returns the full list loaded so far.
        addAll(currentList)
        response.data?.tests?.forEach { test ->
            test?.details?.let { details ->
                bindAttemptedTest(test,details,response,false,false)
                add(details)
            }
        }
        // Storing the result lets the next non-zero id call append to it.
        currentList = this
    }
}
