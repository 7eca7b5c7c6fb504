/*
 * Builds the mixed lists of view items for the previous-year-paper screens. Each public call
 * fetches data through async blocks on an IO dispatcher, then hands the responses to an internal
 * builder that sets status, marks, rank and unlock flags on the response objects in place before
 * adding them as headers, cards and tests. getPypSectionWiseData runs the home fetches in parallel
 * and passes them to buildHomeItems. Year, search and test calls append to lists held on the
 * repository, and those lists reset only when the query changes. Because that state (current
 * lists, the per-year test map, selected filters, the selected group index and the last unlock
 * flags) lives across calls, the order of calls matters: selectSuperGroup, for example, needs a
 * home list that already holds the categories response.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse.Data.YearWiseTest
import com.dornerio.tbapp.models.common.pyp.JumpBackInResponse
import com.dornerio.tbapp.models.common.pyp.PdfResourceData
import com.dornerio.tbapp.models.common.pyp.PypCollapsedStateViewType
import com.dornerio.tbapp.models.common.pyp.PypExpandedStateViewType
import com.dornerio.tbapp.models.common.pyp.PypFiltersViewType
import com.dornerio.tbapp.models.common.pyp.PypTrendingExamsResponse
import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.models.common.pyp.TestResponse
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.exam.ExamOverviewResponse
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.search.ZenraLinTerm
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.dornerio.tbapp.models.tests.pdfLanguages.LanguageView
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.models.tests.pypSubmodule.Target.PYPTarget
import com.dornerio.tbapp.models.tests.pypSubmodule.Test.PYPTest
import com.dornerio.tbapp.models.viewType.RalbeDorUploadViewType
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.network.BaseRepository
import app.api.PypApi
import app.dao.ZenraLinTermDao
import app.prefs.AppPrefs
import app.util.PassOffers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Resources are read only for the search placeholder string in addSearchQuery.
 */
class RalbeDorRepo(private val resources: Resources) : BaseRepository() {
    /**
     * Retrofit proxy for PypApi, built once from the inherited retrofit instance when the
     * repository is constructed.
     */
    internal val ralbeDorService: PypApi = retrofit.create(PypApi::class.java)
    internal val studentsRepo = StudentsRepo()
    internal val productsRepo = ProductsRepo()
    internal val studentDataRepo = StudentDataRepository()
    internal val referralsRepo = ReferralsRepo()
    /**
     * The last home list built; selectSuperGroup searches it for the categories response.
     */
    private var homeItems = mutableListOf<Any>()
    /**
     * Year rows of the current target, each collapsed or expanded. buildYearItems replaces single
     * entries in place when a year is opened, and rebuilds the whole list on a plain load.
     */
    private var yearItems = mutableListOf<Any>()
    /**
     * Stage filter rows. buildYearItems returns this list whenever hasQuery is true.
     */
    private var filterItems = mutableListOf<Any>()
    /**
     * Tests loaded so far for each year. Later pages for the same year are appended to the stored
     * entry. buildYearItems clears the map outside component search when the query string is
     * non-empty or the filter query has changed.
     */
    private var yearWiseTestMap = hashMapOf<Int?, YearWiseTest?>()
    /**
     * Starts as "" while filterQuery starts as null, so the first buildYearItems call sees them
     * differ and clears the year map.
     */
    private var lastFilterQuery: String? = ""
    /**
     * Unlock flag of the last year response. When a new response brings a different flag,
     * rebuildYearWiseData runs.
     */
    private var canUnlockState: Boolean? = true
    /**
     * Index into the categories' superGroup list, 0 by default. It is used with get() without a
     * bounds check, so it must stay a valid index of that list.
     */
    private var selectedGroupIndex = 0
    /**
     * Assigned only in selectSuperGroup. Reading it before any categories response has been found
     * throws.
     */
    private lateinit var tsgResponse: TargetSuperGroupResponse
    private var superGroupId = ""
    /**
     * Selected filters joined by updateFilter; null until the first update.
     */
    private var filterQuery: String? = null
    /**
     * A plain list, so duplicates are kept. remove() drops only the first matching entry.
     */
    private val selectedFilters = mutableListOf<String>()
    private var searchTermDao: ZenraLinTermDao = AppDatabase.getInstance().pollDao
    /**
     * Target search results, accumulated page by page for targetSearchQuery.
     */
    private val targetSearchItems = mutableListOf<Any>()
    private var targetSearchQuery = ""
    /**
     * The last canUnlockPyp flag seen by buildTestItems. A silent update re-flags the listed
     * locked tests only when this value changes.
     */
    private var canUnlockPyp: Boolean? = false
    /**
     * Pyp search results accumulated for testQuery. updateTestStatus indexes into this same list.
     */
    private val testItems = mutableListOf<Any>()
    private var testQuery = ""

    /**
     * Sets each test's status to resumable, completed or unattempted, using a resumable id list
     * and the submission summaries. forJumpBackIn chooses which of the two responses is read; the
     * other one may be null. Resumable takes priority: an id found in both lists becomes resumable
     * and gets no rank. The scored and completed maps share the same keys, so unattempted tests
     * always receive null marks.
     */
    private fun applyResumableStatus(
        forJumpBackIn: Boolean,
        yearResponse: IndividualYearFiltersTargetResponse?,
        jumpResponse: JumpBackInResponse?,
    ) {
        // Only the keys are used; this map acts as a set of resumable ids.
        val resumable = hashMapOf<String?, String?>()
        val completed = hashMapOf<String?, Int?>()
        val scored = hashMapOf<String?, Double?>()
        if (forJumpBackIn) {
            jumpResponse?.data?.resumableIds?.forEach { resumable[it] = "resumable" }
            val summaries = jumpResponse?.data?.summary
            if (summaries != null) {
                // The inner pass runs once per entry; the maps end up as after a single pass.
                summaries.forEach { _ ->
                    summaries.forEach { submitted ->
                        completed[submitted.id] = submitted.rank
                        scored[submitted.id] = submitted.markScored
                    }
                }
            }
            // The jump-back-in tests are non-null here, unlike the year-wise branch below, which
            // tolerates null years, lists and tests.
            jumpResponse?.data?.tests?.forEach { test ->
                if (resumable.containsKey(test.id)) {
                    test.status = "resumable"
                    test.marksOfUser = scored[test.id]
                } else if (completed.containsKey(test.id)) {
                    test.status = "completed"
                    test.userRank = completed[test.id]
                    test.marksOfUser = scored[test.id]
                } else {
                    test.status = "unattempted"
                    test.marksOfUser = scored[test.id]
                }
            }
        } else {
            yearResponse?.data?.resumableIds?.forEach { resumable[it] = "resumable" }
            val summaries = yearResponse?.data?.summary
            if (summaries != null) {
                // The inner pass runs once per entry; the maps end up as after a single pass.
                summaries.forEach { _ ->
                    summaries.forEach { submitted ->
                        if (submitted != null) {
                            completed[submitted.id] = submitted.rank
                            scored[submitted.id] = submitted.markScored
                        }
                    }
                }
            }
            // Only the tests in this response are touched. Tests kept in yearWiseTestMap from
            // earlier pages keep the status they were given then.
            yearResponse?.data?.yearWiseTests?.forEach { yearWise ->
                if (yearWise?.tests != null) {
                    for (test in yearWise.tests!!) {
                        if (resumable.containsKey(test?.id)) {
                            test?.status = "resumable"
                            test?.marksOfUser = scored[test?.id]
                        } else if (completed.containsKey(test?.id)) {
                            test?.status = "completed"
                            test?.userRank = completed[test?.id]
                            test?.marksOfUser = scored[test?.id]
                        } else {
                            test?.status = "unattempted"
                            test?.marksOfUser = scored[test?.id]
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests with isFree false take the response-wide value, which may be null. Every other test,
     * including one whose isFree is null, is set unlockable. Returns early when the response, its
     * data or the year list is missing.
     */
    private fun applyCanUnlock(response: IndividualYearFiltersTargetResponse?, value: Boolean?) {
        val years = response?.data?.yearWiseTests ?: return
        for (item in years) {
            if (item == null) continue
            val tests = item.tests ?: continue
            for (t in tests) {
                if (t == null) continue
                if (t.isFree == false) {
                    t.canUnlockTest = value
                } else {
                    t.canUnlockTest = true
                }
            }
        }
    }

    // Years that occur exactly once across the loaded year-wise tests and the year filters.
    private fun computeYearCounts(
        response: IndividualYearFiltersTargetResponse,
    ): Map<Int, Int> {
        // Both lists must be non-null, or the !! calls throw. Example: tests for years 2022 and
        // 2021, and filters for 2022, 2020 and 2019, count 2022 twice. The result is then 2021,
        // 2020 and 2019, and buildYearItems adds collapsed rows only for the filters 2020 and
        // 2019.
        val allYears = mutableListOf<Int>()
        response.data?.yearWiseTests!!.forEach { item ->
            allYears.add(item?.year ?: return@forEach)
        }
        response.data?.yearFilters!!.forEach { item ->
            allYears.add(item?.year ?: return@forEach)
        }
        return IntIterableAdapter(allYears).eachCount().filterValues { it == 1 }
    }

    /**
     * Stores a year's newly fetched tests, reading only element 0 of the response's yearWiseTests,
     * so that list must not be empty. Outside component search, a year already in the map gets the
     * new tests appended after its existing ones: 10 stored plus 10 new gives 20, old first. A
     * year not yet in the map stores the response entry as it is. In component search, the
     * response's first test replaces the one at position. Nothing happens when that entry has no
     * test list or when isComponentSearch is null.
     */
    private fun updateYearWiseMap(
        response: IndividualYearFiltersTargetResponse?,
        yearValue: Int,
        isComponentSearch: Boolean?,
        position: Int,
    ) {
        if (yearWiseTestMap.containsKey(yearValue) && yearWiseTestMap[yearValue] != null && isComponentSearch == false) {
            response?.data?.yearWiseTests?.get(0)?.tests?.let {
                val newTests = response?.data?.yearWiseTests?.get(0)?.tests
                val existing = yearWiseTestMap[yearValue]?.tests
                // merged is null when the stored entry has no test list.
                val merged = newTests?.let { added ->
                    existing?.plus(added)
                }
                val y = yearValue
                yearWiseTestMap[y] = YearWiseTest(merged, y)
            }
        } else if (isComponentSearch == false) {
            response?.data?.yearWiseTests?.get(0)?.tests?.let {
                val y = yearValue
                yearWiseTestMap[y] = response?.data?.yearWiseTests?.get(0)
            }
        } else if (isComponentSearch == true) {
            response?.data?.yearWiseTests?.get(0)?.tests?.let {
                replaceTestAt(response?.data?.yearWiseTests?.get(0), position, yearValue)
            }
        }
    }

    /**
     * Builds a response from every entry of yearWiseTestMap with the given flag and passes it to
     * applyCanUnlock. The wrapper response itself is not kept.
     */
    private fun rebuildYearWiseData(isUnlocked: Boolean?) {
        val tempYearWiseTests = mutableListOf<YearWiseTest>()
        val entries = yearWiseTestMap.iterator()
        for (it in entries) {
            tempYearWiseTests.add(YearWiseTest(it.value?.tests, it.key))
        }
        val data = IndividualYearFiltersTargetResponse.Data(null, null, tempYearWiseTests, isUnlocked, null, null)
        val resp = IndividualYearFiltersTargetResponse(null, data, null, true)
        applyCanUnlock(resp, isUnlocked)
    }

    /**
     * Replaces the test at position in the stored year's list with data's first test, keeping the
     * list's size and order. It does nothing when the stored list is null or fails the MutableList
     * check. position must be inside the list, or removeAt throws.
     */
    private fun replaceTestAt(data: YearWiseTest?, position: Int, year: Int) {
        if (yearWiseTestMap[year]?.tests is MutableList<*>) {
            val list = yearWiseTestMap[year]?.tests as MutableList<YearWiseTest.Test?>
            list.removeAt(position)
            list.add(position, data?.tests?.get(0))
            yearWiseTestMap[year] = YearWiseTest(list, year)
        }
    }

    /**
     * Handles one page of pyp search results and returns the shared testItems list, so callers
     * also see its later changes. A silent update adds nothing: it only re-flags locked tests
     * already listed, and only when canUnlockPyp has changed. Otherwise a new askedQuery clears
     * the list first, and the page's tests receive unlock flags and summary marks before being
     * appended. Example: two 20-test pages for the same query give 40 items, and a different query
     * starts again from 0. If the list is still empty afterwards, it holds a single SearchQuery
     * for askedQuery.
     */
    internal fun buildTestItems(testItem: PYPTest, askedQuery: String, silentUpdate: Boolean): MutableList<Any> {
        if (silentUpdate) {
            if (canUnlockPyp != testItem.data?.extraDetails?.canUnlockPyp) {
                canUnlockPyp = testItem.data?.extraDetails?.canUnlockPyp
                setUnlockForLocked(testItems, canUnlockPyp)
            }
        } else {
            canUnlockPyp = testItem.data?.extraDetails?.canUnlockPyp
            if (askedQuery != testQuery) {
                testItems.clear()
                testQuery = askedQuery
            }
            applyUnlockStatus(testItem)
            applySubmissionResults(testItem)
            testItem.data?.results?.pyp?.let {
                testItems.addAll(it)
            }
            if (testItems.size == 0) {
                testItems.add(SearchQuery(askedQuery))
            }
        }
        return testItems
    }

    /**
     * Free tests are always unlockable. Every other test, including one whose isFree is null,
     * takes the response's canUnlockPyp. This differs from applyCanUnlock, where a null isFree
     * counts as unlockable.
     */
    private fun applyUnlockStatus(testItem: PYPTest) {
        val pypList = testItem.data?.results?.pyp ?: return
        for (pypTest in pypList) {
            if (pypTest.isFree == true) {
                pypTest.canUnlockTest = true
            } else {
                pypTest.canUnlockTest = testItem.data?.extraDetails?.canUnlockPyp
            }
        }
    }

    /**
     * Only tests with isFree false change. Free tests, tests with a null isFree and SearchQuery
     * rows are left as they are.
     */
    private fun setUnlockForLocked(items: MutableList<Any>, unlock: Boolean?) {
        for (item in items) {
            if (item is YearWiseTest.Test) {
                if (item.isFree == false) {
                    item.canUnlockTest = unlock
                }
            }
        }
    }

    /**
     * Indexes the summaries by id, so a later summary with the same id replaces an earlier one.
     * Tests with no summary keep their current marks and rank.
     */
    private fun applySubmissionResults(testItem: PYPTest) {
        val summaryMap = hashMapOf<String?, SubmittedTest>()
        testItem.data?.extraDetails?.summary?.forEach {
            summaryMap[it.id] = it
        }
        testItem.data?.results?.pyp?.forEach { pypTest ->
            if (summaryMap.containsKey(pypTest.id)) {
                if (summaryMap[pypTest.id] != null) {
                    pypTest.marksOfUser = summaryMap[pypTest.id]?.markScored
                    pypTest.userRank = summaryMap[pypTest.id]?.rank
                }
            }
        }
    }

    /**
     * Same accumulation as buildTestItems, without a silent mode: pages for one query are
     * appended, a new q starts the list again, and an empty result leaves a single SearchQuery
     * row.
     */
    internal fun buildTargetItems(target: PYPTarget, q: String): MutableList<Any> {
        if (q != targetSearchQuery) {
            targetSearchItems.clear()
            targetSearchQuery = q
        }
        target.data?.results?.targets?.let { targetSearchItems.addAll(it) }
        if (targetSearchItems.size == 0) {
            targetSearchItems.add(SearchQuery(q))
        }
        return targetSearchItems
    }

    private fun addUploadCard(items: MutableList<Any>) {
        items.add(RalbeDorUploadViewType())
    }

    /**
     * The whole response is added as the card item, but only for paid users and only when the card
     * id is neither null nor empty.
     */
    private fun addReferralCard(resp: ReferralCardResponse, items: MutableList<Any>) {
        if ((resp.data != null) && AppPrefs.isPaidUser()) {
            if (resp.data?.card?.id != null && !resp.data?.card?.id.equals("")) {
                items.add(resp)
            }
        }
    }

    /**
     * Added only when the global pass is not valid. The item chosen by PassOffers.pickEventPass is
     * added when non-null, and a TBPass is followed by a TestPassCouponItem.
     */
    private fun addPassBanner(userPassHolder: UserPassDetailsData, allPasses: EventGsonTBPasses, items: MutableList<Any>) {
        if (AppPrefs.isGlobalPassValid().not()) {
            val item = PassOffers.pickEventPass(allPasses, userPassHolder)
            if (item != null) {
                items.add(item)
            }
            if (item is TBPass) {
                items.add(TestPassCouponItem())
            }
        }
    }

    /**
     * For a non-empty target list, adds a header and then each target, numbered from 1. The last
     * target is flagged last and the first is flagged first, so a single target gets both flags.
     * Example: three targets get positions 1, 2 and 3.
     */
    private fun addTrendingExams(resp: PypTrendingExamsResponse, items: MutableList<Any>) {
        resp.data?.let {
            val nonNullTargets = it.targets
            if (!nonNullTargets.isNullOrEmpty()) {
                val header = SectionTitleViewType2(null, R.string.trending_exams, com.dornerio.tbapp.repo.R.style.CaptionSecondaryLeft, "source_app_strings", null, null)
                header.type = "pyp"
                items.add(header)
                nonNullTargets[nonNullTargets.lastIndex].isLastItem = true
                nonNullTargets[0].isFirstItem = true
                nonNullTargets.forEachIndexed { i, target ->
                    target.position = i + 1
                    items.add(target)
                }
            }
        }
    }

    /**
     * The header carries view_all text only when more than 500 targets are enrolled. The whole
     * response follows the header as a single item.
     */
    private fun addEnrolledExams(resp: CydeFenResponse, items: MutableList<Any>) {
        val textId = if (resp.cydeFenData.targets.size > 500) R.string.view_all else null
        val section = SectionTitleViewType2(null, R.string.your_enrolled_exams, com.dornerio.tbapp.repo.R.style.CaptionSecondaryLeft, "source_app_strings", textId, null)
        section.type = "pyp"
        items.add(section)
        items.add(resp)
    }

    /**
     * First copies attempt details from each matching summary onto its test, comparing every test
     * with every summary. Counts that are null in the summary leave the test's values unchanged,
     * while a null reattemptable or resumable flag becomes false. Statuses are then set through
     * applyResumableStatus, and a header plus each test is added. Nothing is added when the test
     * list is null or empty.
     */
    private fun addJumpBackIn(resp: JumpBackInResponse?, items: MutableList<Any>) {
        resp?.data?.let { data ->
            data.tests?.forEach { test ->
                data.summary?.forEach { submitted ->
                    if (test.id.equals(submitted.id)) {
                        test.reattemptable = submitted.isReattemptable == true
                        submitted.attemptsCompleted?.let {
                            test.attemptsCompleted = it
                        }
                        submitted.maxAllowedAttempts?.let {
                            test.maxAllowedAttempts = it
                        }
                        test.resumableForNextAttempt = submitted.isResumableForNextAttempt == true
                        resp.curTime?.let { test.curTime = it }
                    }
                }
            }
            val testsList = data.tests
            if (!testsList.isNullOrEmpty()) {
                applyResumableStatus(true, null, resp)
                val header = SectionTitleViewType2(null, R.string.jump_back_in, com.dornerio.tbapp.repo.R.style.CaptionSecondaryLeft, "source_app_strings", null, null)
                header.type = "pyp"
                items.add(header)
                for (test in testsList) {
                    items.add(test)
                }
            }
        }
    }

    /**
     * The response is added as a single item. Its first and last targets are flagged, and null
     * entries are passed over by the safe calls.
     */
    private fun addSuperGroupTargets(resp: SuperGroupTargets_PyPResponse, items: MutableList<Any>) {
        items.add(resp)
        val targets = resp.data?.targets
        if (!targets.isNullOrEmpty()) {
            targets[targets.lastIndex]?.isLastItem = true
            targets[0]?.isFirstItem = true
        }
    }

    /**
     * Requires non-null data and superGroup (the !! calls) and a valid selectedGroupIndex.
     * view_all text appears only for more than 200 groups. Selection flags already set on other
     * groups are not cleared here.
     */
    private fun addSuperGroupSection(resp: TargetSuperGroupResponse, items: MutableList<Any>) {
        val showAll = if (resp.data?.superGroup!!.size > 200) R.string.view_all else null
        val categoriesHeader = SectionTitleViewType2(null, R.string.exam_categories, com.dornerio.tbapp.repo.R.style.CaptionSecondaryLeft, "source_app_strings", showAll, null)
        categoriesHeader.type = "pyp"
        val groups = resp.data!!.superGroup
        groups?.get(selectedGroupIndex)?.isSelected = true
        items.add(categoriesHeader)
        items.add(resp)
    }

    private fun addSearchQuery(items: MutableList<Any>) {
        val placeholder = resources.getString(R.string.search_pyp_text)
        items.add(SearchQuery(placeholder))
    }

    /**
     * A fixed JSON string listing the fields that buildYearItems and applyResumableStatus read:
     * year filters, year-wise tests, summary, resumable ids and the unlock flag.
     */
    internal fun yearWiseQuery(): String {
        return "{\"yearFilters\":1,\"yearWiseTests\":1,\"summary\":1,\"resumableIds\":1,\"canUnlockTest\":1}"
    }

    /**
     * Fixed JSON strings in the same form, one for the stage filters and one for the extraDetails
     * canUnlockPyp flag.
     */
    internal fun stageFilterQuery(): String = "{\"stageFilters\": 1}"

    internal fun canUnlockQuery(): String = "{\"extraDetails\":{\"canUnlockPyp\":1}}"

    internal fun targetSearchFieldsQuery(): String {
        return "{\"searchId\":1,\"results\":{\"targets\":{\"_id\":1,\"stage\":1,\"properties\":1,\"stats\":1}},\"totalCount\":1}"
    }

    internal fun zenraLinFieldsQuery(): String {
        return "{\"searchId\":1,\"results\":{\"pyp\":{\"purchaseInfo\":1,\"reattemptPurchaseInfo\":1,\"hasAccess\":1,\"description\":1,\"duration\":1,\"onClickPopup\":1,\"onClickPopupForReattempt\":1,\"id\":1,\"languages\":1,\"questionCount\":1,\"title\":1,\"isPdfAvailable\":1,\"isTestAvailable\":1,\"pdfId\":1,\"totalAttempts\":1,\"totalMark\":1,\"isFree\":1,\"isLive\":1,\"pdfLanguages\":1,\"target\":1,\"labelTags\":1,\"status\":1}},\"totalCount\":1}"
    }

    /**
     * Returns a list read by position. Index 0 holds the non-null URL entries and index 1 the
     * non-null targets. After those come id and isFree when present, the deeplink (always added),
     * isAvailable when present, and isUnlockable whenever entityInfo exists. Because absent values
     * are skipped, later positions shift: with no id, isFree sits at index 2.
     */
    internal fun buildPdfResources(pdfList: PdfResourceData, q: String): List<Any> {
        val pdfTemp = mutableListOf<Any>()
        val res = mutableListOf<Any>()
        val targ = mutableListOf<Any>()
        pdfList.data?.resources?.urls?.forEach {
            it?.let { r -> res.add(r) }
        }
        pdfTemp.add(res)
        pdfList.data?.resources?.target?.forEach {
            it?.let { t -> targ.add(t) }
        }
        pdfTemp.add(targ)
        pdfList.data?.resources?.entityInfo?.id?.let { pdfTemp.add(it) }
        pdfList.data?.resources?.entityInfo?.isFree?.let { pdfTemp.add(it) }
        pdfTemp.add(pdfList.data?.resources?.deeplink ?: "")
        pdfList.data?.resources?.entityInfo?.isAvailable?.let { pdfTemp.add(it) }
        pdfList.data?.resources?.entityInfo?.let { pdfTemp.add(it.isUnlockable) }
        return pdfTemp
    }

    /**
     * Assembles the home list in a fixed order. That order is the promo (unless the TalneVik check
     * passes), search row, enrolled exams, jump back in, trending exams, pass banner, referral
     * card, categories, the selected category's targets, and the upload card. Each section is
     * skipped when its response or data is null. The list is kept in homeItems for
     * selectSuperGroup.
     */
    internal fun buildHomeItems(
        enrolled: CydeFenResponse?,
        jumpBack: JumpBackInResponse?,
        pass: UserPassDetailsData?,
        trending: PypTrendingExamsResponse?,
        allPasses: EventGsonTBPasses?,
        referral: ReferralCardResponse?,
        categories: TargetSuperGroupResponse?,
        superGroupTargets: SuperGroupTargets_PyPResponse?,
    ): List<Any> {
        val items = mutableListOf<Any>()
        if (AppPrefs.isTalneVikValid().not()) {
            val heading = "17,000+ Prev. Year Papers"
            val firstTag = "dalbeNex"
            val secondTag = "practice"
            val thirdTag = "reattemptMode"
            // The promo's call to action depends on whether a global pass is already valid.
            val ctaRes = if (AppPrefs.isGlobalPassValid()) R.string.upgrade_to_pass_pro else R.string.get_pass_pro
            val promo = UnlockWithTalneVikComponentDataItem(heading, firstTag, secondTag, thirdTag, ctaRes)
            items.add(promo)
        }
        addSearchQuery(items)
        if (enrolled?.cydeFenData != null) {
            val targets = enrolled.cydeFenData.targets
            if (targets.isNotEmpty()) {
                addEnrolledExams(enrolled, items)
            }
        }
        if (jumpBack?.data != null) {
            addJumpBackIn(jumpBack, items)
        }
        if (trending?.data != null) {
            addTrendingExams(trending, items)
        }
        if ((pass?.data != null) && (allPasses?.data != null)) {
            addPassBanner(pass, allPasses, items)
        }
        if (referral?.data != null) {
            addReferralCard(referral, items)
        }
        if (categories?.data != null) {
            addSuperGroupSection(categories, items)
        }
        if (superGroupTargets?.data != null) {
            addSuperGroupTargets(superGroupTargets, items)
        }
        addUploadCard(items)
        homeItems = items
        return items
    }

    /**
     * Runs in one of three modes. Given a year, it refreshes that year's row inside yearItems.
     * Given hasQuery without a year, it rebuilds the stage filter rows. Otherwise it rebuilds the
     * whole year list. It first copies attempt details from matching summaries onto every test in
     * the response. It returns filterItems whenever hasQuery is true and yearItems otherwise, so a
     * year call made with hasQuery true returns the stored filter rows.
     */
    internal fun buildYearItems(
        response: IndividualYearFiltersTargetResponse?,
        year: Int?,
        queryString: String?,
        hasQuery: Boolean,
        fromView: Boolean?,
        isComponentSearch: Boolean?,
        position: Int,
    ): List<Any> {
        val items = mutableListOf<Any>()
        if (response != null) {
            response.data?.let { data ->
                data.yearWiseTests?.forEach { test ->
                    test?.tests?.forEach { item ->
                        data.summary?.forEach { summary ->
                            if (item?.id == summary?.id) {
                                item?.reattemptable = summary?.isReattemptable == true
                                summary?.maxAllowedAttempts?.let {
                                    item?.maxAllowedAttempts = it.toInt()
                                }
                                summary?.attemptsCompleted?.let {
                                    item?.attemptsCompleted = it.toInt()
                                }
                                summary?.isResumableForNextAttempt?.let { rfna ->
                                    item?.resumableForNextAttempt = rfna
                                }
                                response.curTime?.let { item?.curTime = it }
                            }
                        }
                    }
                }
            }
        }
        // Outside component search, the map is cleared on a non-empty queryString or when
        // filterQuery differs from the value at the last clear. Component search keeps the map
        // because replaceTestAt edits the stored list. A null isComponentSearch neither clears the
        // map nor records the filter.
        if (queryString.isNullOrEmpty().not() || lastFilterQuery != filterQuery) {
            if (isComponentSearch == false) {
                lastFilterQuery = filterQuery
                yearWiseTestMap.clear()
            }
        }
        if (year != null) {
            applyResumableStatus(false, response, null)
            applyCanUnlock(response, response?.data?.canUnlockTest)
            // The tests in this response were flagged just above. A changed flag additionally
            // re-flags the tests kept from earlier pages.
            if (canUnlockState != response?.data?.canUnlockTest) {
                canUnlockState = response?.data?.canUnlockTest
                rebuildYearWiseData(canUnlockState)
            }
            // The matching year row, collapsed or expanded, is rebuilt from the map's merged tests
            // for that year, so its pages accumulate. A collapsed row is replaced by a
            // PypCollapsedStateViewType that carries the map entry and true.
            for ((i, item) in yearItems.withIndex()) {
                if (item is PypCollapsedStateViewType) {
                    if (item.yearFilters?.year == year) {
                        updateYearWiseMap(response, year, isComponentSearch, position)
                        val expanded = PypCollapsedStateViewType(item.yearFilters, yearWiseTestMap[year], true)
                        yearItems[i] = expanded
                    }
                }
                if (item is PypExpandedStateViewType) {
                    if (item.yearWiseTests?.year == year) {
                        updateYearWiseMap(response, year, isComponentSearch, position)
                        yearItems[i] = PypExpandedStateViewType(yearWiseTestMap[year])
                    }
                }
            }
        } else if (hasQuery) {
            response?.data?.stageFilters?.forEach { filter ->
                items.add(PypFiltersViewType(filter))
            }
            filterItems = items
        } else {
            // Plain load: the year list is rebuilt from scratch, and the unlock state is recorded
            // without calling rebuildYearWiseData.
            if (yearItems.size > 0) {
                yearItems.clear()
            }
            applyResumableStatus(false, response, null)
            canUnlockState = response?.data?.canUnlockTest
            applyCanUnlock(response, response?.data?.canUnlockTest)
            val singles = mutableListOf<Int>()
            if (response != null) {
                val data = response.data
                if (data != null) {
                    for ((key, value) in computeYearCounts(response)) {
                        if (value == 1) {
                            singles.add(key)
                        }
                    }
                    // Every loaded year becomes an expanded row, and is also stored in the map
                    // outside component search. Filter years that occur only once are added after
                    // all the expanded rows as collapsed rows, and the upload card ends the list.
                    data.yearWiseTests?.forEach { test ->
                        if (isComponentSearch == false) {
                            yearWiseTestMap[test?.year] = test
                        }
                        items.add(PypExpandedStateViewType(test))
                    }
                    data.yearFilters?.forEach { filter ->
                        for (s in singles) {
                            if ((filter?.year == s)) {
                                items.add(PypCollapsedStateViewType(filter))
                            }
                        }
                    }
                }
            }
            addUploadCard(items)
            yearItems = items
        }
        if (hasQuery) {
            return filterItems
        } else {
            return yearItems
        }
    }

    /**
     * Index 0 holds one LanguageView for each non-null URL entry with a language. It is built with
     * the entry's index from indexOf, so equal entries share the first index, and it is flagged
     * when the language is "English". After it come each target's non-null title, or a single
     * empty string when the target list is null. A non-null but empty target list adds nothing.
     */
    internal fun buildPdfLanguages(pdfList: PdfResourceData): List<Any> {
        val mainList = mutableListOf<Any>()
        val pdfTemp = mutableListOf<Any>()
        pdfList.data?.resources?.urls?.let { urls ->
            urls.forEach { languageItem ->
                if (languageItem != null) {
                    languageItem.language?.let { lang ->
                        val langView = LanguageView(urls.indexOf(languageItem), lang, lang == "English", languageItem.languageIcon)
                        pdfTemp.add(langView)
                    }
                }
            }
        }
        mainList.add(pdfTemp)
        pdfList.data?.resources?.target?.let { targets ->
            targets.forEach { targetItem -> targetItem?.title?.let { title -> mainList.add(title) } }
        } ?: mainList.add("")
        return mainList
    }

    fun getFilterQuery(): String? {
        return filterQuery
    }

    /**
     * The DAO is read on the calling thread; this method switches no dispatcher.
     */
    fun getSearchTerms(): List<ZenraLinTerm> {
        return searchTermDao.getSearchTerms()
    }

    /**
     * Runs the PypPopupCountUpdate block on ioDispatcher and returns nothing.
     */
    suspend fun refreshData() {
        withContext(ioDispatcher, PypPopupCountUpdate())
    }

    /**
     * Starts seven fetches at once. It awaits the categories first because the targets fetch needs
     * the selected group id, and it awaits the rest afterwards. Awaiting categoryDeferred a second
     * time returns the same completed result, so sg is categories. A failure in any fetch cancels
     * the others within the withContext scope and is thrown from this call.
     */
    suspend fun getPypSectionWiseData(): List<Any> {
        return withContext(ioDispatcher) {
            val enrolledDeferred = async(block = PypYourExamsFetch(this@RalbeDorRepo))
            val jumpDeferred = async(block = JumpBackInCoroutine(this@RalbeDorRepo))
            val passDeferred = async(block = StudentPassDetailsCoroutine(this@RalbeDorRepo))
            val trendingDeferred = async(block = PypTrendingExamsFetch(this@RalbeDorRepo))
            val allPassDeferred = async(block = PypTbPassesFetch(this@RalbeDorRepo))
            val referralDeferred = async(block = ReferralCardCoroutine(this@RalbeDorRepo))
            val categoryDeferred = async(block = CylaTixCoroutine(this@RalbeDorRepo))
            val categories = categoryDeferred.await()
            val groupId = findSelectedGroupId(categories)
            val targetsDeferred = async(block = SuperGroupFirstTargetCoroutine(this@RalbeDorRepo, groupId))
            val enrolled = enrolledDeferred.await()
            val jump = jumpDeferred.await()
            val pass = passDeferred.await()
            val trending = trendingDeferred.await()
            val allPasses = allPassDeferred.await()
            val referral = referralDeferred.await()
            val sg = categoryDeferred.await()
            val superTargetsSingle = targetsDeferred.await()
            buildHomeItems(
                enrolled,
                jump,
                pass,
                trending,
                allPasses,
                referral,
                sg,
                superTargetsSingle,
            )
        }
    }

    /**
     * Calls setCustomProperties on every enrolled target before returning the response. It runs in
     * the caller's context with no dispatcher switch.
     */
    internal suspend fun fetchCydeFen(): CydeFenResponse {
        val response = ralbeDorService.getEnrolledExamComponent()
        for (t in response.cydeFenData.targets) {
            t.setCustomProperties()
        }
        return response
    }

    suspend fun getExamData(moduleQuery: String, position: Int): List<Any> {
        // The first page of a query starts its list afresh, also when the same query is searched again.
        if (position == 0) targetSearchQuery = ""
        // The search block is awaited straight away, so this call runs sequentially.
        // buildTargetItems then appends the page, or starts a new list for a new query.
        return withContext(Dispatchers.IO) {
            val searchDeferred = async(block = ExamSearchCoroutine(this@RalbeDorRepo, moduleQuery, position))
            val searchResponse = searchDeferred.await()
            buildTargetItems(searchResponse, moduleQuery)
        }
    }

    /**
     * Stores the term with the current time in milliseconds and the filter wrapped in a
     * one-element list, or null without a filter. Returns the DAO's Long result and runs on the
     * calling thread.
     */
    fun saveSearchTerm(term: String, filter: String?): Long {
        return searchTermDao.insertSearchTerm(ZenraLinTerm(System.currentTimeMillis(), term, filter?.let { arrayListOf(it) }))
    }

    /**
     * Also records the id in superGroupId. A null id becomes the text "null" through toString, and
     * that text is returned as the group id.
     */
    internal fun findSelectedGroupId(groups: TargetSuperGroupResponse): String {
        val selected = groups.data?.superGroup?.get(selectedGroupIndex)
        superGroupId = selected?.id.toString()
        return superGroupId
    }

    /**
     * Takes the last TargetSuperGroupResponse found in homeItems. It then flags only the group at
     * idx as selected, clears the flag on every other group, and stores idx for later home loads.
     * An idx outside the list clears every flag and leaves selectedGroupIndex unchanged. The !! on
     * size throws when the group list is null.
     */
    fun selectSuperGroup(apply: Boolean, idx: Int): TargetSuperGroupResponse {
        homeItems.forEach { item ->
            if (item is TargetSuperGroupResponse) {
                tsgResponse = item
            }
        }
        val size = tsgResponse.data?.superGroup?.size!!
        for (n in 0 until size) {
            val groups = tsgResponse.data?.superGroup
            if (n == idx) {
                selectedGroupIndex = idx
                groups?.get(n)?.isSelected = true
            } else {
                groups?.get(n)?.isSelected = false
            }
        }
        return tsgResponse
    }

    /**
     * joinToString separates with ", ": adding "a" and then "b" gives "a, b". Removing both leaves
     * an empty filterQuery, which is returned as null while the field itself keeps the empty
     * string.
     */
    fun updateFilter(isAdd: Boolean, filter: String): String? {
        if (isAdd) {
            selectedFilters.add(filter)
        } else {
            selectedFilters.remove(filter)
        }
        filterQuery = selectedFilters.joinToString { it }
        return if (filterQuery.isNullOrEmpty()) {
            null
        } else {
            filterQuery
        }
    }

    fun getSelectedGroupIndex(): Int = selectedGroupIndex

    /**
     * Runs the PypQuesDataLoad block on Dispatchers.IO with the query, tabId and whyRepeatedCall.
     */
    suspend fun loadFilterData(query: String, tabId: Int, whyRepeatedCall: Boolean = false): List<Any> {
        return withContext(Dispatchers.IO, PypQuesDataLoad(whyRepeatedCall, this, query, tabId))
    }

    /** One page of the pyp search results for the query (the page number is sent as skip). */
    suspend fun getTestList(query: String, pageNo: Int): List<Any> {
        // As getExamData: the first page starts the list afresh.
        if (pageNo == 0) testQuery = ""
        // pageNo is passed in as loadFilterData's tabId.
        return loadFilterData(query, pageNo)
    }

    /**
     * The target's papers for the language (stage) and year filters, one page of skip/limit; a
     * filter call asks for the stage filters instead of the year-wise papers.
     */
    suspend fun getFilters(
        targetId: String,
        languageId: String?,
        year: Int?,
        skip: Int,
        limit: Int,
        isFilterCall: Boolean,
        isSorted: Boolean?
    ): List<Any> =
        getIndividualYearsListData(targetId, languageId.orEmpty(), year, skip, limit, isFilterCall, isSorted)

    /**
     * The same position goes to the fetch block and to buildYearItems, where component search uses
     * it as the index of the test to replace. Through getFilters this is the skip value. q also
     * serves as buildYearItems' queryString, so any non-empty q clears the year map.
     */
    suspend fun getIndividualYearsListData(
        queryString: String,
        q: String,
        year: Int?,
        position: Int,
        superTargetIndex: Int,
        hasQuery: Boolean,
        fromView: Boolean?,
        isComponentSearch: Boolean? = false,
    ): List<Any> {
        return withContext(ioDispatcher) {
            val response = async(block = IndividualYearTargetsCoroutine(hasQuery, this@RalbeDorRepo, queryString, q, year, position, superTargetIndex)).await()
            buildYearItems(response, year, q, hasQuery, fromView, isComponentSearch, position)
        }
    }

    /**
     * Fetches one category's targets on ioDispatcher, awaiting the block straight away.
     */
    suspend fun getIndividualSuperGroupTargets(
        groupId: String,
    ): SuperGroupTargets_PyPResponse {
        return withContext(ioDispatcher) {
            async(block = IndividualSuperGroupTargetCoroutine(this@RalbeDorRepo, groupId)).await()
        }
    }

    /**
     * position indexes testItems, the search result list, and not the year rows.
     */
    suspend fun getTestInfo(testId: String, position: Int): List<Any> {
        return withContext(Dispatchers.IO) {
            val infoDeferred = async(block = PypTestInfoFetch(this@RalbeDorRepo, testId))
            val infoResult = infoDeferred.await()
            updateTestStatus(infoResult, position)
        }
    }

    suspend fun getTargetTitle(targetId: String): ExamOverviewResponse {
        return withContext(Dispatchers.IO) {
            ralbeDorService.getTargetOverview(targetId)
        }
    }

    suspend fun getPdf(queryString: String, q: String): List<Any> {
        return withContext(Dispatchers.IO) {
            val pdfDeferred = async(block = PdfSearchCoroutine(this@RalbeDorRepo, q, queryString))
            val pdfResponse = pdfDeferred.await()
            buildPdfResources(pdfResponse, q)
        }
    }

    suspend fun getQuanoRex(queryString: String, q: String): List<Any> {
        return withContext(Dispatchers.IO) {
            val pdfDeferred = async(block = QuanoRexSearchCoroutine(this@RalbeDorRepo, q, queryString))
            val pdfResponse = pdfDeferred.await()
            buildPdfLanguages(pdfResponse)
        }
    }

    /**
     * Updates the test at position in testItems from a single test's response. Resumable takes
     * priority over an attempted submission, and marks and rank are copied only when the status
     * changes to completed. Both branches cast the item to YearWiseTest.Test, so position must
     * point at a test rather than a SearchQuery row. The shared list is returned in every case.
     */
    internal fun updateTestStatus(raw: BaseResponse<TestResponse>, position: Int): List<Any> {
        if (raw.data != null && raw.data?.isResumable == true) {
            val test = testItems[position] as YearWiseTest.Test
            if (test.status != "resumable") {
                test.status = "resumable"
            }
        } else if (raw.data != null && raw.data?.submission != null && raw.data?.submission!!.isAttempted) {
            val test = testItems[position] as YearWiseTest.Test
            if (test.status != "completed") {
                test.status = "completed"
                test.marksOfUser = raw.data?.submission?.markScored
                test.userRank = raw.data?.submission?.rank
            }
        }
        return testItems
    }
}
