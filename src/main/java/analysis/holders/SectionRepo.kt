/*
 * Builds the item list for one page of a test-series section, a mix of header markers, Section
 * objects, tests and WelnoLor items, and annotates each test with submitted, resumable,
 * registered, expiry and info-text state. getSectionPage0Items chooses an attempted or unattempted
 * path from the bundle's attemptedState. Each path starts its loader blocks with async on
 * ioDispatcher and waits for all of them. It then joins the ids of every test found into one
 * comma-separated string, loads submitted status for those ids and merges the lists in a fixed
 * order, running prepareTest on each test in place. The page methods wrap that list in a
 * SectionPageResponse, and small helpers read prefs, a Remote Config flag, or submit payment
 * params.
 */
package analysis.holders

import android.content.res.Resources
import app.helper.TestSeriesCtaHelper
import app.prefs.AppPrefs
import app.prefs.SavedTestHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.TestSeriesSectionTestsResponse
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLorResponse
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.testSumissionResponse.SubmittedTestsResponse
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.SectionBundle
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.ProPitchTestDataItem
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.SectionPageResponse
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse.PreviouslySubmittedTestsResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.payment.BasePaymentRepository
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import com.dornerio.tbapp.resource_module.R
import items.IdentifiableItem
import io.reactivex.Single
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.HashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Resources supplies the pro-pitch button label and is also handed to the payment repository.
 * Tests in the returned lists are the same objects the loaders produced and are mutated in place.
 */
class SectionRepo(private val resources: Resources) : BaseRepository() {

    /**
     * Single repository instance shared by every fetch in this class.
     */
    private val testSeriesRepo: TestSeriesRepo = TestSeriesRepo()
    private val paymentService = BasePaymentRepository(resources)
    /**
     * Returned by joinIds when there are no ids to join.
     */
    private val emptyText = ""
    /**
     * Placed between the start and end dates in the info text of a live test that is not yet
     * available.
     */
    private val emptyNote = ""

    /**
     * Assembles the list for one page. When attemptedState is false it takes the unattempted path
     * with rnd 0, lmt 20 and filter "all"; when true it takes the attempted path. Afterwards a
     * pro-pitch item may be inserted at the front. Example: attemptedState false, TalneVik not
     * valid, section isPro true gives [ProPitchTestDataItem, free header, free tests...,
     * subsection items...].
     */
    internal suspend fun getSectionPage0Items(
        bundle: SectionBundle,
        sec: Section,
        ss: Subsection,
        pn: Int,
        sp: Int,
        pp: Int
    ): ArrayList<Any> {

        val tsId = bundle.testSeriesId
        val solvedOnly = bundle.attemptedState
        val sectionAssets = sec
        val subsectionAssets = ss
        val page = pp
        val start = sp
        val filter = "all"
        val branchId = bundle.selectedBranchId

        // attemptedState doubles as the solvedOnly flag passed down to the loaders, so each branch
        // passes false or true respectively.
        val itemList = if (!solvedOnly) {
            getUnattemptedSectionItems(
                solvedOnly,
                tsId,
                sectionAssets,
                subsectionAssets,
                0,
                20,
                start,
                page,
                filter,
                branchId
            )
        } else {
            getAttemptedSectionItems(
                solvedOnly,
                tsId,
                sectionAssets,
                subsectionAssets,
                start,
                page,
                branchId
            )
        }

        val isTalneVikValid = AppPrefs.isTalneVikValid()

        // Comparing isPro with true treats a null isPro as not pro, so the pitch shows only for
        // explicitly pro sections when the TalneVik check fails.
        val doShowProPitch = !isTalneVikValid && sec.isPro == true

        if (doShowProPitch) {
            val isGlobalPassValid = AppPrefs.isGlobalPassValid()
            // Index 0 places the pitch above every header; the button reads "upgrade" for holders
            // of a valid global pass and "get pro" otherwise.
            itemList.add(0, ProPitchTestDataItem(
                resources.getString(if (isGlobalPassValid) R.string.upgrade else R.string.get_pro),
                "Get unlimited PYP, Reattempt and more!"
            ))
        }

        return itemList
    }

    /**
     * Attempted path: suggested (WelnoLor), previously submitted and subsection items are loaded
     * concurrently inside one withContext scope, so a failure in any of them cancels the others
     * and propagates to the caller. The three lists then go through a single submitted-tests
     * lookup in loadMergedTestItems.
     */
    private suspend fun getAttemptedSectionItems(
        solvedOnly: Boolean,
        tsId: String,
        sectionAssets: Section,
        subsectionAssets: Subsection,
        start: Int,
        page: Int,
        branchId: String
    ): ArrayList<Any> = withContext(ioDispatcher) {
        val suggestedDeferred = async(
            block = WelnoLorAsync(this@SectionRepo, tsId, sectionAssets, branchId)
        )
        val previouslyDeferred = async(
            block = PreviouslySubmittedTestsAsync(this@SectionRepo, tsId, sectionAssets, branchId)
        )
        val itemsDeferred = async(
            block = SubsectionAttemptedItemsAsync(
                this@SectionRepo,
                solvedOnly,
                tsId,
                sectionAssets,
                subsectionAssets,
                start,
                page,
                branchId
            )
        )
        // All three deferreds are already running, so the await order only decides where this
        // coroutine waits, not the result.
        val suggestedItems = suggestedDeferred.await()
        val items = itemsDeferred.await()
        val previouslyItems = previouslyDeferred.await()
        loadMergedTestItems(suggestedItems, items, previouslyItems, tsId, branchId)
    }

    /**
     * Unattempted path: free tests and unattempted subsection items load concurrently, then one
     * submitted-tests lookup covers both lists. rnd and lmt go only to the free-items loader; the
     * subsection loader gets start and page instead.
     */
    private suspend fun getUnattemptedSectionItems(
        solvedOnly: Boolean,
        tsId: String,
        sectionAssets: Section,
        subsectionAssets: Subsection,
        rnd: Int,
        lmt: Int,
        start: Int,
        page: Int,
        filter: String,
        branchId: String
    ): ArrayList<Any> = withContext(ioDispatcher) {
        val freeDeferred = async(
            block = SectionFreeItemsAsync(this@SectionRepo, tsId, sectionAssets, subsectionAssets, rnd, lmt, branchId)
        )
        val itemsDeferred = async(
            block = SubsectionUnAttemptedItemsAsync(
                this@SectionRepo,
                solvedOnly,
                tsId,
                sectionAssets,
                subsectionAssets,
                start,
                page,
                branchId
            )
        )
        val freeItems = freeDeferred.await()
        val subsectionItems = itemsDeferred.await()
        loadSubmittedItems(freeItems, subsectionItems, tsId, branchId)
    }

    /**
     * Collects test ids from all three lists before making the request, so a single
     * submitted-tests call annotates every test on the page. The async block is awaited
     * immediately, so the request runs on its own before merging.
     */
    private suspend fun loadMergedTestItems(
        suggestedItems: ArrayList<Any>?,
        subsectionItems: ArrayList<Any>?,
        previouslySubmittedItems: ArrayList<Any>?,
        tsId: String,
        branchId: String
    ): ArrayList<Any> {
        // Ids come in the order suggested, subsection, previously submitted; an id appearing in
        // more than one list is sent more than once.
        val testIds = joinSuggestedTestIds(suggestedItems, subsectionItems, previouslySubmittedItems)
        return withContext(ioDispatcher) {
            val submittedTestsDeferred = async(
                block = SubmittedTestsSuggestedAsync(this@SectionRepo, tsId, testIds, branchId)
            )
            val response = submittedTestsDeferred.await()
            mergeSubmittedItems(suggestedItems, subsectionItems, response, previouslySubmittedItems)
        }
    }

    /**
     * Same flow as loadMergedTestItems for the free and subsection lists only; the merged order is
     * free items first, then subsection items.
     */
    private suspend fun loadSubmittedItems(
        freeItems: ArrayList<Any>?,
        subsectionItems: ArrayList<Any>?,
        tsId: String,
        branchId: String
    ): ArrayList<Any> {
        val testIds = joinTestIdsFromLists(freeItems, subsectionItems)
        return withContext(ioDispatcher) {
            val submittedTestsDeferred = async(
                block = SubmittedTestsFreeItemsAsync(this@SectionRepo, tsId, testIds, branchId)
            )
            val response = submittedTestsDeferred.await()
            mergeItemLists(freeItems, subsectionItems, response)
        }
    }

    /**
     * Direct pass-through to the shared repository for the submitted-tests lookup of one section.
     */
    internal suspend fun fetchSubmittedTests(
        tsId: String,
        secId: String,
        branchId: String
    ): SubmittedTestsResponse = testSeriesRepo.getSubmittedTestsResponse(tsId, secId, branchId)

    /**
     * Returns null, not an empty list, when the response has no tests, so callers can tell
     * "nothing to show" apart from a header-only list. Example: a section with 2 subsections and 3
     * tests gives [section, t1, t2, t3]; a section without subsections gives [t1, t2, t3].
     */
    internal suspend fun getSubsectionItems(
        solvedOnly: Boolean,
        tsId: String,
        section: Section,
        subsec: Subsection,
        rnd: Int,
        lmt: Int,
        branchId: String
    ): ArrayList<Any>? {
        val secId = section.id
        val subSecId = subsec.id
        val sectionTestsResponse = fetchSubsectionTests(solvedOnly, tsId, secId, subSecId, rnd, lmt, branchId)
        val tests = sectionTestsResponse.testSeriesSectionTests.tests

        if (tests == null || tests.isEmpty()) {
            return null
        }

        val itemList = ArrayList<Any>()
        if (section.subsections.size > 0) {
            itemList.add(section)
        }

        itemList.addAll(tests)
        return itemList
    }

    /**
     * Returns an empty list when there are no previously submitted tests; otherwise a
     * previously_attempted header followed by each test with its summary attached as
     * submittedTest.
     */
    internal suspend fun getPreviouslySubmittedTestItems(
        tsId: String,
        section: Section,
        branchId: String
    ): ArrayList<Any> {
        val itemList = ArrayList<Any>()
        val secId = section.id
        val testsResponse = fetchPreviouslySubmitted(tsId, secId, branchId)
        val tests = testsResponse.previouslySubmittedTests.submittedTests

        if (tests != null && tests.isNotEmpty()) {
            itemList.add(IdentifiableItem(R.string.previously_attempted))

            for (item in tests) {
                val test = item.testSeriesSectionTest
                // Attaching the summary here lets updateTestInfo later treat the test as attempted
                // even before the fresh submitted-tests response is applied.
                test.submittedTest = item.summary

                // The summary's id is overwritten with the test's id so it lines up with the id
                // keys used in the submitted-tests map.
                if (test.submittedTest != null) {
                    test.submittedTest!!.id = item.testSeriesSectionTest.id
                }

                // isSaved is only ever set to true here, never cleared, so a test already marked
                // saved stays saved.
                if (SavedTestHelper.isSaved(test.id)) {
                    test.isSaved = true
                }

                itemList.add(test)
            }
        }

        return itemList
    }

    private suspend fun fetchPreviouslySubmitted(
        tsId: String,
        secId: String,
        branchId: String
    ): PreviouslySubmittedTestsResponse = testSeriesRepo.getPreviouslySubmittedTests(tsId, secId, branchId)

    /**
     * Unlike getSubsectionItems this passes the Section and Subsection objects themselves to the
     * repository and prepends a free_tests header. It returns null when there are no tests.
     */
    internal suspend fun getSectionFreeTestItems(
        tsId: String,
        sectionAssets: Section,
        subsectionAssets: Subsection,
        rnd: Int,
        lmt: Int,
        branchId: String
    ): ArrayList<Any>? {
        val sectionTestsResponse = testSeriesRepo.getSubsectionTests(
            tsId,
            sectionAssets,
            subsectionAssets,
            rnd,
            lmt,
            branchId
        )
        val curTime = sectionTestsResponse.curTime
        val tests = sectionTestsResponse.testSeriesSectionTests.tests

        return if (tests != null && tests.isNotEmpty()) {
            val itemList = ArrayList<Any>()
            itemList.add(IdentifiableItem(R.string.free_tests))
            itemList.addAll(tests)
            itemList
        } else {
            null
        }
    }

    /**
     * Yields [suggested_next_test header, WelnoLor] only when the WelnoLor carries a test with a
     * non-empty id; otherwise an empty list, never null.
     */
    internal suspend fun getSuggestedTestItems(
        tsId: String,
        section: Section,
        branchId: String
    ): ArrayList<Any> {
        val itemList = ArrayList<Any>()
        val secId = section.id
        val response = fetchWelnoLor(tsId, secId, branchId)
        val welnoLor = response.welnoLor

        val curTime = response.curTime
        val test = welnoLor.testSeriesSectionTest

        if (test != null && test.id.length > 0) {
            itemList.add(IdentifiableItem(R.string.suggested_next_test))
            itemList.add(welnoLor)
        }

        return itemList
    }

    /**
     * Annotates every test of an already loaded response using that response's own curTime. The
     * tests list must be non-null, because prepareTests dereferences it with !!.
     */
    internal fun applySubmittedStatus(
        sectionTestsResponse: TestSeriesSectionTestsResponse,
        submittedTestsRes: SubmittedTestsResponse
    ) {
        val curTime = sectionTestsResponse.curTime
        prepareTests(sectionTestsResponse.testSeriesSectionTests.tests, submittedTestsRes, curTime)
    }

    /**
     * Both fields are left untouched when either time fails to parse. Days are the hour count
     * divided by 24, so 72 hours to availTill gives daysToExpire 3 and hoursToExpire 72.
     */
    fun setExpiryInfo(test: TestSeriesSectionTest) {
        val availTillDate = AppUtils.parseServerTime(test.availTill)
        val now = DateUtils2.now()

        if (availTillDate != null && now != null) {
            test.daysToExpire = DateUtils2.hoursBetween(now, availTillDate) / 24
            test.hoursToExpire = DateUtils2.hoursBetween(now, availTillDate)
        }
    }

    /**
     * The call order matters. Expiry must be computed before showFooterIfExpiringSoon reads
     * daysToExpire, and the submitted state must be attached before updateTestInfo branches on
     * submittedTest. With a null response, submittedTest keeps whatever it already held, such as a
     * previously-submitted summary.
     */
    fun prepareTest(
        test: TestSeriesSectionTest,
        submittedTestsRes: SubmittedTestsResponse?,
        curTime: String
    ) {
        // The test type is forced to "TEST" and exam tags are turned off for every test this
        // repository prepares.
        TestSeriesCtaHelper.applyTestType(test, "TEST")
        TestSeriesCtaHelper.updateShowExamTags(test, false)

        setExpiryInfo(test)
        showFooterIfExpiringSoon(test)

        setCurTime(test, curTime)

        if (submittedTestsRes != null) {
            attachSubmittedTest(test, submittedTestsRes)
            markResumable(test, submittedTestsRes)
            markRegistered(test, submittedTestsRes)
        }

        updateTestInfo(test)
    }

    fun setCurTime(test: TestSeriesSectionTest, curTime: String) {
        test.curTime = curTime
    }

    /**
     * The threshold is inclusive and also holds for negative days. When expiry could not be
     * computed, the test's existing daysToExpire is used. showFooter is only ever set, never
     * cleared.
     */
    private fun showFooterIfExpiringSoon(test: TestSeriesSectionTest) {
        if (test.daysToExpire <= 15) {
            test.showFooter = true
        }
    }

    /**
     * When the map exists, submittedTest is replaced by the lookup result, which is null for an id
     * missing from the map. That is why mergeSubmittedItems copies older summaries into the map
     * first. A null map leaves submittedTest as it was.
     */
    fun attachSubmittedTest(
        test: TestSeriesSectionTest,
        submittedTestsResponse: SubmittedTestsResponse
    ) {
        val testId = test.id
        val listMap = submittedTestsResponse.submittedTestsHashMap
        listMap?.let {
            test.submittedTest = it[testId]
        }
    }

    /**
     * Chooses the info text purely by whether a submitted test is attached at this point.
     */
    fun updateTestInfo(test: TestSeriesSectionTest) {
        if (test.submittedTest != null) {
            setAttemptedInfo(test)
        } else {
            setUnattemptedInfo(test)
        }
    }

    /**
     * Marks are formatted with up to three decimals rounded toward positive infinity: 12.3451
     * becomes "12.346" and 40.0 becomes "40". In both branches the final testInfo, testInfoString
     * and "var2" entry come from buildAttemptedInfo, which sets testInfoString to
     * testInfo_attempted whenever a submitted test exists.
     */
    fun setAttemptedInfo(test: TestSeriesSectionTest) {
        val varMap = HashMap<String, Int>()

        // when values decimal
        val markScored: Number = test.submittedTest?.markScored ?: 0
        val df = DecimalFormat("#.###")
        df.roundingMode = RoundingMode.CEILING
        val marks = df.format(markScored)

        if (test.isLive) {
            val totalMarks = test.totalMark
            varMap["var1"] = R.string.marks
            test.testInfoString = R.string.testInfo_live_attempted
            val testInfo = "$marks / $totalMarks"

            if (test.submittedTest != null) {
                test.testInfo = buildAttemptedInfo(test, varMap)
            }
        } else {
            test.testInfo = buildAttemptedInfo(test, varMap)
        }

        // The map is stored on the test so the UI can replace each placeholder key in testInfo
        // with the mapped string resource.
        test.varMap = varMap
    }

    /**
     * Returns null when no submitted test is attached. Otherwise it builds "marks/total var1 .
     * rank/students var2" with var1 mapped to marks and var2 to rank. Example: 45.5 scored of 100,
     * rank 12 of 800 students gives "45.5/100 var1 . 12/800 var2".
     */
    private fun buildAttemptedInfo(test: TestSeriesSectionTest, varMap: HashMap<String, Int>): String? {
        val submittedTest = test.submittedTest
        val markScored: Number = test.submittedTest?.markScored ?: 0
        val df = DecimalFormat("#.###")
        df.roundingMode = RoundingMode.CEILING
        val marks = df.format(markScored)

        var tI: String? = null

        if (submittedTest != null) {

            val totalStudent = submittedTest.totalStudents

            varMap["var1"] = R.string.marks
            varMap["var2"] = R.string.rank

            var students = totalStudent.toString()

            // Counts below 1000 are shown as the plain number.
            if (totalStudent >= 1000) {
                students = String.format("", totalStudent / (1000.0f)) + ""
            }

            test.testInfoString = R.string.testInfo_attempted
            tI = marks + "/" + test.totalMark + " " + "var1" + " " + "." + " " + submittedTest.rank + "/" + students + " " + "var2"
        }

        return tI
    }

    /**
     * Non-live tests and live tests that are available get "questions var1 time var2 marks var3".
     * Example: 100 questions, 60 minutes and 200 marks give "100 var1 60 var2 200 var3". A live
     * test that is not yet available shows its start and end dates instead, with an empty varMap.
     */
    fun setUnattemptedInfo(test: TestSeriesSectionTest) {
        val varMap = HashMap<String, Int>()
        var testInfo: String? = null

        if (test.isLive) {
            if (test.isAvailable()) {
                val questions = test.questionCount
                val time = test.duration
                val maxMarks = test.totalMark

                varMap["var1"] = R.string.question_qs
                varMap["var2"] = R.string.mins_dot
                varMap["var3"] = R.string.marks

                test.testInfoString = R.string.testInfo_unattempted
                testInfo = (questions.toString() + " " + "var1" + " " + time + " " + "var2" + " " + maxMarks + " " + "var3")
            } else {

                val startDate = AppUtils.parseServerTime(test.availFrom)
                val endDate = AppUtils.parseServerTime(test.availTill)

                // Both dates use a pattern such as "Jan 05, 2024 09:30 AM"-style month, day, year
                // and 12-hour time. testInfo stays null when the start date cannot be formatted.
                val sd = AppUtils.formatWithPattern(startDate, "MMM dd, yyyy hh:mm a")
                val ed = AppUtils.formatWithPattern(endDate, "MMM dd, yyyy hh:mm a")

                test.testInfoString = R.string.testInfo_live_unavailable_unattempted
                if (sd != null) {
                    testInfo = sd + " " + emptyNote + " " + ed
                }
            }
        } else {
            val questions = test.questionCount
            val time = test.duration
            val maxMarks = test.totalMark

            varMap["var1"] = R.string.question_qs
            varMap["var2"] = R.string.mins_dot
            varMap["var3"] = R.string.marks

            test.testInfoString = R.string.testInfo_unattempted
            testInfo = (questions.toString() + " " + "var1" + " " + time + " " + "var2" + " " + maxMarks + " " + "var3")
        }

        test.varMap = varMap
        test.testInfo = testInfo
    }

    /**
     * Registration is taken from key presence in the registered map only; the flag is set but
     * never cleared here.
     */
    private fun markRegistered(
        test: TestSeriesSectionTest,
        submittedTestsRes: SubmittedTestsResponse
    ) {
        val testId = test.id
        val listMap = submittedTestsRes.registeredTestHashMap

        if (listMap != null && listMap.containsKey(testId)) {
            test.isRegistered = true
        }
    }

    /**
     * Same rule as markRegistered, using the resumable map: presence of the test id sets
     * isResumable, absence leaves it unchanged.
     */
    private fun markResumable(
        test: TestSeriesSectionTest,
        submittedTestsRes: SubmittedTestsResponse
    ) {
        val testId = test.id
        val listMap = submittedTestsRes.resumableTestHashMap

        if (listMap != null && listMap.containsKey(testId)) {
            test.isResumable = true
        }
    }

    /**
     * Only tests and the test inside a WelnoLor are prepared; headers, Section objects and other
     * items pass through untouched.
     */
    private fun applyResponseToItems(
        items: ArrayList<Any>,
        submittedTestsRes: SubmittedTestsResponse,
        curTime: String
    ) {
        for (item in items) {
            if (item is TestSeriesSectionTest) {
                prepareTest(item, submittedTestsRes, curTime)
                continue
            }

            if (item is WelnoLor) {
                val test = item.testSeriesSectionTest
                if (test != null) {
                    prepareTest(test, submittedTestsRes, curTime)
                }
            }
        }
    }

    // Joins the ids into a comma-separated string, empty when there are none
    fun joinIds(ids: ArrayList<String>?): String {
        // Null and empty lists both give the empty result, so callers need not check either case.
        if (ids == null || ids.size <= 0) return emptyText

        val builder = StringBuilder()

        // A comma follows every id except the last, so ["a", "b", "c"] becomes "a,b,c".
        for (i in ids.indices) {
            builder.append(ids[i])
            if (i != ids.size - 1) builder.append(",")
        }

        return builder.toString()
    }

    /**
     * Pass-through that loads the WelnoLor data for one section of the test series.
     */
    private suspend fun fetchWelnoLor(
        tsId: String,
        secId: String,
        branchId: String
    ): WelnoLorResponse = testSeriesRepo.getWelnoLor(tsId, secId, branchId = branchId)

    /**
     * Gathers the id of the test inside each WelnoLor and of every test in the other two lists,
     * skipping empty ids and any other item type.
     */
    private fun joinSuggestedTestIds(
        suggestedItems: ArrayList<Any>?,
        subsectionItems: ArrayList<Any>?,
        previouslyItems: ArrayList<Any>?
    ): String {
        val ids = ArrayList<String>()

        if (suggestedItems != null) {
            for (item in suggestedItems) {
                if (item is WelnoLor) {
                    val test = item.testSeriesSectionTest
                    if (test != null && test.id.length > 0) {
                        ids.add(test.id)
                    }
                }
            }
        }

        if (subsectionItems != null) {
            for (item in subsectionItems) {
                if (item is TestSeriesSectionTest) {
                    if (item.id.length > 0) {
                        ids.add(item.id)
                    }
                }
            }
        }

        if (previouslyItems != null) {
            for (item in previouslyItems) {
                if (item is TestSeriesSectionTest) {
                    if (item.id.length > 0) {
                        ids.add(item.id)
                    }
                }
            }
        }

        val other = joinIds(ids)
        return other
    }

    /**
     * Same id joining for a raw tests response, without wrapping items in lists; a null tests list
     * gives the empty result.
     */
    internal fun joinTestIds(sectionTestsResponse: TestSeriesSectionTestsResponse): String {
        val ids = ArrayList<String>()
        val tests = sectionTestsResponse.testSeriesSectionTests.tests
        if (tests != null) {
            for (test in tests) {
                if (test.id.length > 0) {
                    ids.add(test.id)
                }
            }
        }

        val other = joinIds(ids)
        return other
    }

    /**
     * Two-list variant used by the unattempted path; free ids come before subsection ids.
     */
    private fun joinTestIdsFromLists(freeItems: ArrayList<Any>?, subsectionItems: ArrayList<Any>?): String {
        val ids = ArrayList<String>()

        if (freeItems != null) {
            for (item in freeItems) {
                if (item is TestSeriesSectionTest) {
                    if (item.id.length > 0) {
                        ids.add(item.id)
                    }
                }
            }
        }

        if (subsectionItems != null) {
            for (item in subsectionItems) {
                if (item is TestSeriesSectionTest) {
                    if (item.id.length > 0) {
                        ids.add(item.id)
                    }
                }
            }
        }

        val other = joinIds(ids)
        return other
    }

    /**
     * The result holds the same objects as the input lists, so preparing freeItems after adding
     * them still updates the returned list.
     */
    private suspend fun mergeItemLists(
        freeItems: ArrayList<Any>?,
        subsectionItems: ArrayList<Any>?,
        submittedTestsRes: SubmittedTestsResponse
    ): ArrayList<Any> {
        val curTime = submittedTestsRes.curTime
        val itemList = ArrayList<Any>()

        if (freeItems != null) {
            itemList.addAll(freeItems)
            applyResponseToItems(freeItems, submittedTestsRes, curTime)
        }

        if (subsectionItems != null) {
            applyResponseToItems(subsectionItems, submittedTestsRes, curTime)
            itemList.addAll(subsectionItems)
        }

        return itemList
    }

    /**
     * The merged order is suggested items, then previously submitted, then subsection items, each
     * prepared with the one submitted-tests response.
     */
    private fun mergeSubmittedItems(
        suggestedItems: ArrayList<Any>?,
        subsectionItems: ArrayList<Any>?,
        submittedTestsRes: SubmittedTestsResponse,
        previouslySubmittedItems: ArrayList<Any>?
    ): ArrayList<Any> {
        val itemList = ArrayList<Any>()
        val curTime = submittedTestsRes.curTime

        if (suggestedItems != null) {
            applyResponseToItems(suggestedItems, submittedTestsRes, curTime)
            itemList.addAll(suggestedItems)
        }

        if (previouslySubmittedItems != null) {
            // This map belongs to the response, so entries added below remain visible to anything
            // else using the same response afterwards. Nothing is copied when the map is null.
            val listMap = submittedTestsRes.submittedTestsHashMap
            for (item in previouslySubmittedItems) {
                if (listMap != null && item is TestSeriesSectionTest) {
                    val test = item
                    val submittedTest = test.submittedTest

                    // keep the previously submitted result when the fresh response lacks it
                    if (!listMap.containsKey(item.id) && submittedTest != null) {
                        listMap[item.id] = submittedTest
                    }
                }
            }
            applyResponseToItems(previouslySubmittedItems, submittedTestsRes, curTime)
            itemList.addAll(previouslySubmittedItems)
        }

        if (subsectionItems != null) {
            applyResponseToItems(subsectionItems, submittedTestsRes, curTime)
            itemList.addAll(subsectionItems)
        }

        return itemList
    }

    /**
     * Thin loop over prepareTest, shared by applySubmittedStatus.
     */
    private fun prepareTests(
        tests: ArrayList<TestSeriesSectionTest>?,
        submittedTestsRes: SubmittedTestsResponse,
        curTime: String
    ) {
        for (test in tests!!) {
            prepareTest(test, submittedTestsRes, curTime)
        }
    }

    /**
     * Unlike getSectionFreeTestItems this passes section and subsection ids rather than the
     * objects.
     */
    suspend fun fetchSubsectionTests(
        solvedOnly: Boolean,
        tsId: String,
        secId: String,
        subSecId: String,
        rnd: Int,
        lmt: Int,
        branchId: String
    ): TestSeriesSectionTestsResponse = testSeriesRepo.getTestSeriesSectionTests(solvedOnly, tsId, secId, subSecId, rnd, lmt, branchId)

    /**
     * Builds the first page. Only items from the index of the first section onward are scanned:
     * plain tests there are marked saved and collected into tests, while WelnoLor items are only
     * marked saved. When that index is -1, nothing is marked and tests stays empty.
     */
    suspend fun getSectionPage0Response(
        bundle: SectionBundle,
        section: Section,
        subsection: Subsection,
        pageNumber: Int,
        start: Int,
        page: Int
    ): SectionPageResponse {
        return withContext(ioDispatcher) {
            val pageItems = getSectionPage0Items(bundle, section, subsection, pageNumber, start, page)
            val startIndex = TestSeriesCtaHelper.indexOfFirstSection(pageItems)
            val tests = ArrayList<TestSeriesSectionTest>()

            // from the first section onward, mark saved tests and collect the tests
            if (startIndex != -1) {
                for (i in startIndex until pageItems.size) {
                    val item = pageItems[i]
                    if (item is TestSeriesSectionTest) {
                        val test = item
                        if (SavedTestHelper.isSaved(test.id)) {
                            test.isSaved = true
                        }
                        tests.add(test)
                    } else if (item is WelnoLor) {
                        val test = item.testSeriesSectionTest
                        // The saved check receives a possibly null id when the WelnoLor has no
                        // test.
                        if (SavedTestHelper.isSaved(test?.id)) {
                            item.testSeriesSectionTest?.isSaved = true
                        }
                    }
                }
            }
            SectionPageResponse().apply {
                this.pageNumber = pageNumber
                this.pageItems = pageItems
                // The first page sets the subsection both as the selected one and as the page's
                // subsection; later pages set neither.
                selectedSubSection = subsection
                this.subsection = subsection
                this.tests = tests
            }
        }
    }

    /**
     * Later pages reuse the same item building but skip saved marking and leave tests and
     * subsection unset on the response.
     */
    suspend fun getSectionPageResponse(
        bundle: SectionBundle,
        section: Section,
        subsection: Subsection,
        pageNumber: Int,
        start: Int,
        page: Int
    ): SectionPageResponse {
        return withContext(ioDispatcher) {
            val pageItems = getSectionPage0Items(bundle, section, subsection, pageNumber, start, page)
            SectionPageResponse().apply {
                this.pageNumber = pageNumber
                this.pageItems = pageItems
            }
        }
    }

    /**
     * The page is built by a SectionPageLoader given this repository, run as the withContext block
     * on ioDispatcher.
     */
    suspend fun loadSectionPage(
        bundle: SectionBundle,
        section: Section,
        subsection: Subsection,
        pageNumber: Int,
        start: Int,
        page: Int,
        extra: Int
    ): SectionPageResponse {
        return withContext(
            ioDispatcher,
            SectionPageLoader(bundle, section, subsection, this, start, page, pageNumber)
        )
    }

    /**
     * Checks only the global pass, whereas the pro pitch in getSectionPage0Items depends on the
     * TalneVik check.
     */
    fun isProUser(): Boolean {
        return AppPrefs.isGlobalPassValid()
    }

    /**
     * The test-series page's sections flag, a Remote Config switch (off while unset): on, the page
     * shows the horizontal stage-summary list; off, the exam header.
     */
    fun isFlagEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("test_series_sections_layout")
    }

    /**
     * Sends the id as "mid" and the type as "mType" through the payment repository, returning its
     * Single as is.
     */
    fun getSuggestedTest(id: String, type: String): Single<Any> {
        val paymentParams = HashMap<String, String>()
        paymentParams["mid"] = id
        paymentParams["mType"] = type
        return paymentService.submitPaymentParams(paymentParams)
    }
}
