/*
 * Builds and keeps the mixed item list shown on the live tests screen: an optional sale banner, a
 * section title, a category strip, an all-tests/quizzes header, test cards, and an empty-state
 * entry when there are no tests. getLiveTestData fetches the banner, the category filter and two
 * test lists on the IO dispatcher, then buildLiveItems assembles them. Scrolling, type changes and
 * category changes go through the other builders, which edit the current list. Every builder
 * overwrites liveItems, so each later call starts from the list the previous one returned. The
 * type, purchaseInfo and selectedCategoryId fields are shared with the fetch blocks and set before
 * those blocks run.
 */
package app.dalbenex

import android.content.res.Resources
import android.text.TextUtils

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.AllTestQuiz
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.FilterCategory
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.FilterDataResponse
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.LivePanelResponse
import com.dornerio.tbapp.models.livePanel.model.HorizontalRv
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.AppBannerRepository
import com.dornerio.tbapp.resource_module.R

import analysis.holders.SectionRepo

import app.helper.TestSeriesCtaHelper
import app.prefs.AppPrefs

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LiveTestRepo(private val resources: Resources) : BaseRepository() {
    internal val liveTestService = getRetrofit().create(LivePanelApi::class.java)
    internal val repository = AppBannerRepository()
    /**
     * Current test type filter, passed to ErrorMessageMapper for the empty-state entry and copied
     * onto the AllTestQuiz header by buildTypeList.
     */
    internal var type: String = "tests"
    internal var selectedCategoryId = ""
    internal var purchaseInfo: String = ""
    /**
     * The list last returned to the caller; builders read it to keep the leading banner, title,
     * strip and header items.
     */
    private var liveItems: MutableList<Any> = mutableListOf()
    /**
     * Filled only by buildLiveItems when the user is not enrolled, and shared by reference through
     * getFilterItems.
     */
    private var filterItems = mutableListOf<Any>()

    /**
     * JSON projection asking for the filter type and these fields on each filter item.
     */
    internal fun buildFilterQuery(): String =
        "{\"filter\":{\"type\":1,\"items\":{\"_id\":1,\"name\":1,\"count\":1,\"icon\":1, \"isSelected\":1, \"testCount\":1, \"quizCount\":1, \"isFilter\":1}}}"

    internal fun getEmptyQuery() = ""

    /**
     * Swaps every HorizontalRv in the current list for a new one wrapping categories, keeps all
     * other items in order, and stores the result as the new list.
     */
    internal fun replaceHorizontalRv(categories: List<Any>): List<Any> {
        val updatedList = mutableListOf<Any>()
        liveItems.forEach {
            when (it) {
                is HorizontalRv -> {
                    updatedList.add(HorizontalRv(categories))
                }
                else -> {
                    updatedList.add(it)
                }
            }
        }
        liveItems = updatedList
        return liveItems
    }

    /**
     * Adds onto the test's existing questionCount and totalMark rather than resetting them, so it
     * gives the right totals only once per fresh test object. For example, sections with qCount 10
     * and 15 and maxM 40 and 60 add 25 questions and 100 marks. Null sections, or null counts and
     * marks, add 0.
     */
    private fun computeTestTotals(test: TestSeriesSectionTest) {
        test.sections?.forEach { section ->
            section?.let {
                test.questionCount += it.qCount?.toInt() ?: 0
                test.totalMark += it.maxM?.toFloat() ?: 0F
            }
        }
    }

    /**
     * Sets the type from isTypeQuiz, then runs the CTA, tag and time helpers. curTime is copied
     * from the response before updateCta and the time helpers run.
     */
    private fun prepareTest(test: TestSeriesSectionTest, response: LivePanelResponse) {
        test.type = if (test.isTypeQuiz) {
            "QUIZ"
        } else {
            "TEST"
        }
        TestSeriesCtaHelper.updateShowExamTags(test, true)
        TestSeriesCtaHelper.applyTestType(test, test.type!!)
        test.curTime = response.curTime
        TestSeriesCtaHelper.updateCta(test)
        // A test that has not started shows the REGISTERED CTA if its id is in the response's
        // registeredTests. This overrides the CTA that updateCta just set.
        if (!test.isTestStarted()) {
            response.dalbeNexData.registeredTests?.forEach {
                if (it == test.id) {
                    test.cta = LiveStatusConstants.REGISTERED
                    test.isRegistered = true
                }
            }
        }
        test.isLive = true
        test.showExamTags = true
        TestSeriesCtaHelper.updateDaysToStart(test)
        TestSeriesCtaHelper.getTimeSinceStart(test)
        TestSeriesCtaHelper.updateEndsInDay(test)
        computeTestTotals(test)
        // Unattempted section info is computed only when sections exist.
        if (test.sections != null)
            SectionRepo(resources).setUnattemptedInfo(test)
    }

    /**
     * Used for paging: keeps every current item and appends the new page's tests. Unlike the other
     * builders, it adds no empty-state entry and does not check whether unattempted tests have
     * expired.
     */
    internal fun refreshDalbeNex(response: LivePanelResponse): List<Any> {
        val updatedList = mutableListOf<Any>()
        liveItems.forEach {
            updatedList.add(it)
        }
        response.dalbeNexData.dalbeNex?.forEach {
            if (it.isTestAttempted) {
                prepareTest(it, response)
                TestSeriesCtaHelper.updateCtaWithExpiry(it)
                // Score text: for example, with totalMark 100F the text ends in "/100.0Marks".
                it.testInfo = "${it.submittedTest!!.markScored}/${it.totalMark}Marks"
            } else {
                TestSeriesCtaHelper.initTest(it, response.curTime)
                it.submittedTest = null
                it.isTestAttempted = false
                prepareTest(it, response)
            }
            updatedList.add(it)
        }
        liveItems = updatedList
        return updatedList
    }

    suspend fun getDalbeNexOnScroll(curTime: Long) = withContext(ioDispatcher) {
        val result = async(block = FetchScrollTests(this@LiveTestRepo, curTime))
        refreshDalbeNex(result.await())
    }

    /**
     * Keeps the items up to and including the first AllTestQuiz, stamping it with the new type and
     * purchaseInfo, and drops everything after it, so the earlier test cards are replaced. If
     * there is no AllTestQuiz, the whole current list is kept.
     */
    internal fun buildTypeList(response: LivePanelResponse): List<Any> {
        val updatedList = mutableListOf<Any>()
        for (item in liveItems) {
            updatedList.add(item)
            if (item is AllTestQuiz) {
                item.type = type
                item.purchaseInfo = purchaseInfo
                break
            }
        }
        response.dalbeNexData.dalbeNex?.forEach {
            if (it.isTestAttempted) {
                prepareTest(it, response)
                TestSeriesCtaHelper.updateCtaWithExpiry(it)
                it.testInfo = "${it.submittedTest!!.markScored}/${it.totalMark}Marks"
            } else {
                TestSeriesCtaHelper.initTest(it, response.curTime)
                it.submittedTest = null
                it.isTestAttempted = false
                prepareTest(it, response)
            }
            updatedList.add(it)
        }
        // A null or empty test list adds a type-specific empty-state entry.
        if (response.dalbeNexData.dalbeNex == null ||
            response.dalbeNexData.dalbeNex!!.isEmpty()
        ) {
            val emptyListDescription = ErrorMessageMapper(type)
            updatedList.add(emptyListDescription)
        }
        liveItems = updatedList
        return updatedList
    }

    /**
     * Stores type and type2 before the fetch starts, so buildTypeList and ErrorMessageMapper see
     * the new values.
     */
    suspend fun getSelectedTypeTests(type: String, type2: String): List<Any> {
        this.type = type
        purchaseInfo = type2
        return withContext(ioDispatcher) {
            val tests = async(block = FetchTypedTests(this@LiveTestRepo, type, type2))
            buildTypeList(tests.await())
        }
    }

    /**
     * Keeps the items before the first AllTestQuiz and swaps that header for a new one with an
     * empty purchaseInfo. Its flag records whether the talneVik list has any tests.
     */
    internal fun buildFilteredList(
        testsAndQuizzes: LivePanelResponse,
        talneVikTests: LivePanelResponse
    ): List<Any> {
        val updatedList = mutableListOf<Any>()
        for (item in liveItems) {
            if (item is AllTestQuiz) {
                purchaseInfo = ""
                updatedList.add(AllTestQuiz(purchaseInfo, hasDalbeNex(talneVikTests)))
                break
            }
            updatedList.add(item)
        }
        testsAndQuizzes.dalbeNexData.dalbeNex?.forEach {
                if (it.isTestAttempted) {
                    prepareTest(it, testsAndQuizzes)
                    TestSeriesCtaHelper.updateCtaWithExpiry(it)
                    it.testInfo = "${it.submittedTest!!.markScored}/${it.totalMark}Marks"
                } else if (it.isAttempted() || !it.isExpired()) {
                    TestSeriesCtaHelper.initTest(it, testsAndQuizzes.curTime)
                    it.submittedTest = null
                    it.isTestAttempted = false
                    prepareTest(it, testsAndQuizzes)
                }
                updatedList.add(it)
            }
        if (testsAndQuizzes.dalbeNexData.dalbeNex == null ||
            testsAndQuizzes.dalbeNexData.dalbeNex!!.isEmpty()
        ) {
            val emptyListDescription = ErrorMessageMapper(type)
            updatedList.add(emptyListDescription)
        }
        liveItems = updatedList
        return updatedList
    }

    /**
     * Resets the type to "tests" and clears purchaseInfo, then starts both category fetches at
     * once. While they run, it checks only the filter Category whose _id matches the new id.
     */
    suspend fun getSelectedCategoryTestsAndQuizzes(categoryId: String): List<Any> {
        type = "tests"
        purchaseInfo = ""
        return withContext(ioDispatcher) {
            selectedCategoryId = categoryId
            val tests = async(block = FetchCategoryAllTests(this@LiveTestRepo, categoryId))
            val talneVikTests = async(block = FetchCategoryTalneVik(this@LiveTestRepo, categoryId))
            getFilterItems().forEach {
                if (it is Category) {
                    it.isChecked = (it._id == selectedCategoryId)
                }
            }
            buildFilteredList(tests.await(), talneVikTests.await())
        }
    }

    /**
     * True only when the talneVik response has a non-null, non-empty list.
     */
    private fun hasDalbeNex(talneVikTests: LivePanelResponse): Boolean {
        return !(talneVikTests.dalbeNexData.dalbeNex == null ||
                talneVikTests.dalbeNexData.dalbeNex!!.isEmpty())
    }

    /**
     * When enrolled, it returns the stored id unchanged, which may be empty. Otherwise it keeps
     * any stored id. If there is none, it takes and caches the first selected item of the first
     * filter group. If nothing is selected, it returns the empty id.
     */
    internal fun resolveCategoryId(
        categoryData: FilterDataResponse,
        isEnrolled: Boolean
    ): String {
        if (isEnrolled) return selectedCategoryId
        if (selectedCategoryId.isEmpty()) {
            val category = categoryData.filterCategoryData.filter[0] as FilterCategory
            for (item in category.items) {
                if (item.isSelected) {
                    selectedCategoryId = item._id
                    return item._id
                }
            }
        }
        return selectedCategoryId
    }

    /**
     * The banner goes first only when it exists, has data and the user is not a sample user.
     * Enrolled users keep the existing strip and the item right after it. Other users get the
     * strip and header rebuilt from the filter data.
     */
    fun buildLiveItems(
        saleData: AppBannerData?,
        categoryData: FilterDataResponse,
        testsAndQuizzes: LivePanelResponse,
        talneVikTests: LivePanelResponse,
        isEnrolled: Boolean
    ): List<Any> {
        val updatedList = mutableListOf<Any>()
        if (saleData != null && saleData.data.isNotEmpty() && !AppPrefs.isSampleUser) {
            updatedList.add(0, saleData)
        }
        updatedList.add(TestSeriesExploreSectionTitle(R.string.all_live_tests_quizzes))
        if (isEnrolled) {
            for ((index, any) in liveItems.withIndex()) {
                if (any is HorizontalRv) {
                    updatedList.add(any)
                    updatedList.add(liveItems[index + 1])
                    break
                }
            }
        } else {
            // filterItems is cleared and refilled here with every item of the first filter group,
            // selected or not.
            filterItems.clear()
            val filterCategory = categoryData.filterCategoryData.filter[0] as FilterCategory
            val selected = mutableListOf<Any>()
            (filterCategory.items as MutableList<Any>).forEach {
                filterItems.add(it)
                if (it is Category && it.isSelected) {
                    selected.add(it)
                }
            }
            // Exactly one selected category gets checked: the first one if no id is stored yet,
            // otherwise the one whose _id matches selectedCategoryId.
            if (selected.isNotEmpty()) {
                for (item in selected) {
                    if (item is Category) {
                        if (TextUtils.isEmpty(selectedCategoryId)) {
                            item.isChecked = true
                            break
                        }else {
                            if (selectedCategoryId == item._id) {
                                item.isChecked = true
                                break
                            }
                        }
                    }
                }
            }
            // The strip receives the selected categories plus one trailing plain Any() element.
            selected.add(Any())
            val categories = HorizontalRv(selected)
            testsAndQuizzes.dalbeNexData.dalbeNex
            updatedList.add(categories)
            if (hasDalbeNex(talneVikTests)) {
                updatedList.add(AllTestQuiz("", true))
            } else {
                updatedList.add(AllTestQuiz("", false))
            }

        }
        testsAndQuizzes.dalbeNexData.dalbeNex?.forEach {
            if (it.isTestAttempted) {
                prepareTest(it, testsAndQuizzes)
                TestSeriesCtaHelper.updateCtaWithExpiry(it)
                it.testInfo = "${it.submittedTest!!.markScored}/${it.totalMark}Marks"
            } else if (it.isAttempted() || !it.isExpired()) {
                TestSeriesCtaHelper.initTest(it, testsAndQuizzes.curTime)
                it.submittedTest = null
                it.isTestAttempted = false
                prepareTest(it, testsAndQuizzes)
            }
            updatedList.add(it)
        }
        if (testsAndQuizzes.dalbeNexData.dalbeNex == null ||
            testsAndQuizzes.dalbeNexData.dalbeNex!!.isEmpty()
        ) {
            val emptyListDescription = ErrorMessageMapper(type)
            updatedList.add(emptyListDescription)
        }
        liveItems = updatedList
        return updatedList
    }

    /**
     * The category data is awaited before the test fetches start, because both need the id that
     * resolveCategoryId derives from it. The banner goes through safeAsync, while the other
     * fetches use plain async.
     */
    suspend fun getLiveTestData(isEnrolled: Boolean, curTime: Long) = withContext(ioDispatcher) {
        val sale = safeAsync(FetchSaleBanner(this@LiveTestRepo))
        val categoryData = async(block = FetchSelectedCategory(this@LiveTestRepo))
        val categoryId = resolveCategoryId(categoryData.await(),isEnrolled)
        val testsAndQuizzes = async(block = FetchAllTestQuiz(this@LiveTestRepo, categoryId, curTime, isEnrolled))
        val talneVikTests = async(block = FetchTalneVikTests(this@LiveTestRepo, categoryId))
        buildLiveItems(
            sale.await(),
            categoryData.await(),
            testsAndQuizzes.await(),
            talneVikTests.await(),
            isEnrolled
        )
    }

    /**
     * Runs ApplyExamFilterCoroutine with the given items and this repository on the IO dispatcher.
     */
    suspend fun withUpdatedItems(testItems: List<Any>): List<Any> =
    withContext(ioDispatcher, ApplyExamFilterCoroutine(testItems, this))

    /**
     * Returns the internal list itself, so changes made by callers, such as the isChecked updates,
     * show up in the stored filter items.
     */
    fun getFilterItems(): MutableList<Any> {
        return filterItems
    }

}
