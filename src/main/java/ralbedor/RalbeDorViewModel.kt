/*
 * Holds the state for a previous-year-paper screen. Each fetch method launches a coroutine in
 * viewModelScope, calls the repository and posts RequestResult.Success or RequestResult.Error to a
 * LiveData, which the UI reads through the matching getter. Some fields carry state between calls:
 * the setters store a year position, a year value and a test id that fetchIndividualYear and
 * fetchTestDetails later read. yearSkipMap keeps per-course list sizes that serve as paging
 * offsets. Some LiveData are shared by more than one fetch method, so an observer gets whichever
 * result was posted last.
 */
package ralbedor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paging.SingleLiveEvent
import app.ui3.Event2
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.models.tests.pdfLanguages.LanguageView
import com.dornerio.tbapp.models.viewType.RalbeDorUploadViewType
import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import com.dornerio.tbapp.repo.repositories.RalbeDorRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import app.practice.PracticeClickListener

/**
 * Implementing both click interfaces lets this ViewModel be passed directly as a listener; its
 * callbacks only write LiveData and leave the reaction to observers.
 */
class RalbeDorViewModel(
    private val pypRepo: RalbeDorRepo
) : ViewModel(), ReattemptTestClickInterface,
    PracticeClickListener {

    private var activeJob: Job? = null
    private val localRepo: CommonFeedbackRepository = CommonFeedbackRepository()
    private val pypResultLiveData = MutableLiveData<RequestResult<Any>>()
    private val targetSuperGroupLiveData = MutableLiveData<TargetSuperGroupResponse>()
    private val filtersLiveData = MutableLiveData<RequestResult<Any>>()
    private val paperListLiveData = MutableLiveData<RequestResult<Any>>()
    private val individualYearLiveData = MutableLiveData<RequestResult<Any>>()
    private val unusedLiveData = MutableLiveData<RequestResult<Any>>()
    private val superGroupLiveData = MutableLiveData<RequestResult<Any>>()
    private val reattemptRequestLiveData = MutableLiveData<RequestResult<Any>>()
    private val unusedResultLiveData = MutableLiveData<RequestResult<Any>>()
    private var objectList: MutableList<Any> = ArrayList()
    private var selectedLanguage: LanguageView = LanguageView(-1, "English", false, "")
    private var selectedIndex = -1
    private var isFirstLoad = true
    private val filterStateLiveData = MutableLiveData<Event2<Any>>()
    private val targetListLiveData = MutableLiveData<RequestResult<Any>>()
    private val loadingLiveData = MutableLiveData<RequestResult<Any>>()
    private val testListLiveData = MutableLiveData<RequestResult<Any>>()
    private val searchHistory = SingleLiveEvent<String>()
    private val countLiveData = MutableLiveData<Long>()
    private val flagLiveData = MutableLiveData<Boolean>()
    private val toolbarTitleLiveData = MutableLiveData<String>()
    private val filterDataLiveData = MutableLiveData<String>()
    private val termsLiveData = MutableLiveData<RequestResult<Any>>()
    /**
     * A nullable key makes null a valid course entry. fetchFilters clears the map so that offsets
     * from an earlier filter are not reused.
     */
    private val yearSkipMap = HashMap<Int?, Int>()
    /**
     * Holds a list position, with -1 meaning none is selected; fetchTestDetails does nothing while
     * it is -1. selectedYearValue holds the year itself and may be null.
     */
    private var selectedYear = -1
    private var selectedYearValue: Int? = 0
    /**
     * Null or empty means no test request is pending; fetchTestDetails resets it to empty after
     * each attempt.
     */
    private var testId: String? = ""
    private val unusedEventLiveData = MutableLiveData<Any>()
    private val pdfLinkLiveData = MutableLiveData<String>()
    /**
     * Starts as null, meaning no reattempt is pending; onReattemptClicked fills it and
     * clearReattemptData empties it again.
     */
    private val reattemptDataLiveData = MutableLiveData<DataForReattemptingTest?>(null)
    private val popupShownLiveData = MutableLiveData<Boolean>()

    /**
     * No Loading state is posted first, so observers see only Success or Error.
     */
    fun fetchTestList(query: String, pageNo: Int) {
        viewModelScope.launch {
            try {
                val resultData = pypRepo.getTestList(query, pageNo)

                testListLiveData.value = RequestResult.Success(resultData as Any)

            } catch (e: Exception) {
                e.printStackTrace()
                testListLiveData.value = RequestResult.Error(e)
            }

        }
    }
    /**
     * The title sits two levels deep in the response. Any failure, including a missing level,
     * posts nothing and leaves the earlier title in place.
     */
    fun fetchToolbarTitle(targetId: String) {
        var title = ""
        viewModelScope.launch {
            try {
                val targetTitle = pypRepo.getTargetTitle(targetId)
                title = targetTitle.overViewData.overView.title
                toolbarTitleLiveData.value = title
            } catch (e: Exception) {
                // do nothing
            }
        }

    }

    /**
     * Requests page 0 of the filter data with the flag set, and posts the result to the same
     * LiveData as fetchTestList, so test-list observers receive this result as well.
     */
    fun fetchUnlockState(searchedTerm: String) {
        viewModelScope.launch {
            try {
                val resultData =
                    pypRepo.loadFilterData(searchedTerm, 0, true)
                    testListLiveData.value = RequestResult.Success(resultData as Any)

            } catch (e: Exception) {
                e.printStackTrace()
                testListLiveData.value = RequestResult.Error(e)
            }

        }
    }

    fun getPdfLinkLiveData(): MutableLiveData<String> {
        return pdfLinkLiveData
    }

    /**
     * Only triggers refreshData; any failure is swallowed and nothing is posted.
     */
    fun increaseTalneVikIntroCount( ) {
        viewModelScope.launch {
            try {
                pypRepo.refreshData()
            } catch (e: Exception) {
                // do nothing
            }
        }
    }

    /**
     * Runs synchronously, building a fresh RalbeDorUploadViewType to read its link.
     * LiveData.setValue must run on the main thread, so this has to be called from there.
     */
    fun loadPdfGoogleFormLink() {
        val ralbeDorUploadViewType = RalbeDorUploadViewType()
        val pdfLink = ralbeDorUploadViewType.ralbeDorUploadGoogleFormLink
        pdfLinkLiveData.value = pdfLink
    }

    fun clearReattemptData() {
        reattemptDataLiveData.value = null
    }

    /**
     * The safe call makes cancellation a no-op when no job is stored; a Loading state is posted
     * either way.
     */
    fun cancelLoading() {
        activeJob?.cancel()
        loadingLiveData.value = RequestResult.Loading("Loading")
    }

    /**
     * Must be called before fetchIndividualYear or fetchTestDetails, because those read the stored
     * position and value instead of taking them as arguments.
     */
    fun setSelectedYear(
        position: Int, year: Int?
    ) {
        selectedYearValue = year
        selectedYear = position
    }

    /**
     * Overwrites any earlier size for the same course; getYearSkipCount reads it back.
     */
    fun storeYearAndSkip(courseId: Int?, listSize: Int) {
        yearSkipMap[courseId] = listSize
    }
    fun setTestId(testId: String?) {
        this.testId = testId
    }

    /**
     * Runs on the caller's thread, and the response is posted unwrapped, so observers get no
     * Loading or Error state from this path.
     */
    fun fetchTargetSuperGroups(ralbeDorSupergroupId: Boolean, state: Int) {
        val data = pypRepo.selectSuperGroup(ralbeDorSupergroupId, state)
        targetSuperGroupLiveData.value = data
    }

    /**
     * The referrer is ignored; every click sets the flag to true.
     */
    override fun onPracticeClicked(referrer: String) {
        popupShownLiveData.value = true
    }

    /**
     * The string returned by updateFilter is posted, as an empty string when it is null, and is
     * also passed unchanged (possibly null) as the language id to fetchPapers. Paging restarts at
     * skip 0 with limit 5 and no year, and the map is cleared first so getYearSkipCount returns 0
     * for every course until storeYearAndSkip runs again.
     */
    fun fetchFilters(
        targetId: String,
        flag: Boolean,
        filterData: String
    ) {
        val result = pypRepo.updateFilter(flag, filterData)
        if (result != null) {
            filterDataLiveData.value = result
        } else {
            filterDataLiveData.value = ""
        }
        yearSkipMap.clear()
        fetchPapers(targetId, result, null, 0, 5, false)
    }

    fun getTargetSuperGroupLiveData(): MutableLiveData<TargetSuperGroupResponse> {
        return targetSuperGroupLiveData
    }

    fun getTargetListLiveData(): MutableLiveData<RequestResult<Any>> {
        return targetListLiveData
    }

    /**
     * Posts Loading before the request. It asks for the first 5 entries with no language or year
     * and with the sixth argument set to true, whereas fetchPapers passes false there.
     */
    fun fetchFilterOptions(targetId: String) {
        viewModelScope.launch {
            try {
                filtersLiveData.value = RequestResult.Loading("Loading")
                val filterOptions =
                    pypRepo.getFilters(targetId, null, null, 0, 5, true, false)
                filtersLiveData.value = RequestResult.Success(filterOptions)
            } catch (e: Exception) {
                e.printStackTrace()
                filtersLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getTermsLiveData(): MutableLiveData<RequestResult<Any>> {
        return termsLiveData
    }


    fun getSuperGroupLiveData(): MutableLiveData<RequestResult<Any>> {
        return superGroupLiveData
    }

    /**
     * Success wraps the repository data as returned; an exception is printed and posted as Error.
     */
    fun fetchSuperGroupTargets(tsgId: String) {
        viewModelScope.launch {
            try {
                val superGroupTargetData = pypRepo.getIndividualSuperGroupTargets(tsgId)
                superGroupLiveData.value = RequestResult.Success(superGroupTargetData)

            } catch (e: Exception) {
                e.printStackTrace()
                superGroupLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Writes to the same LiveData as fetchFilterOptions but without a Loading state, so the newer
     * result replaces the filter options for observers.
     */
    fun fetchPapers(
        targetId: String,
        languageId: String?,
        year: Int?,
        skip: Int,
        limit: Int,
        isSorted: Boolean?
    ) {
        viewModelScope.launch {
            try {
                val papers = pypRepo.getFilters(targetId, languageId, year, skip, limit, false, isSorted)
                filtersLiveData.value = RequestResult.Success(papers)
            } catch (e: Exception) {
                e.printStackTrace()
                filtersLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Passes every argument through in order, inserting the fixed source string just before pdfID.
     */
    override fun onReattemptClicked(
        testName: String,
        testId: String,
        z: Boolean,
        type: Int,
        endTime: Int,
        isPro: Boolean,
        openPopupData: PreventStartTestPopupData?,
        isBannerClicked: Boolean,
        isEnglishOnly: Boolean,
        pdfID: String
    ) {
        // The source is always tagged "RalbeDor" regardless of caller.
        reattemptDataLiveData.value = DataForReattemptingTest(
            testName,
            testId,
            z,
            type,
            endTime,
            isPro,
            openPopupData,
            isBannerClicked,
            isEnglishOnly,
            "RalbeDor",
            pdfID
        )
    }

    fun getSearchHistory(): SingleLiveEvent<String>{
        return searchHistory
    }

    /**
     * A null testCat is sent as an empty string. Year value and position come from
     * setSelectedYear, and the remaining fixed arguments are 1, false and true.
     */
    fun fetchIndividualYear(
        targetId: String,
        testCat: String?,
        actionType: Int,
        paperId: Boolean?
    ) {
        viewModelScope.launch {
            try {
                val individualYearData = pypRepo.getIndividualYearsListData(
                    targetId,
                    testCat ?: "",
                    selectedYearValue,
                    selectedYear,
                    1,
                    false,
                    paperId,
                    true
                )

                individualYearLiveData.value = RequestResult.Success(individualYearData as Any)

            } catch (e: Exception) {
                e.printStackTrace()
                individualYearLiveData.value = RequestResult.Error(e)
            }

        }
    }

    fun getToolbarTitleLiveData(): MutableLiveData<String> {
        return toolbarTitleLiveData
    }

    fun getPopupShownLiveData(): MutableLiveData<Boolean> {
        return popupShownLiveData
    }

    /**
     * Takes no input and posts the section-wise data as Success, or the exception as Error.
     */
    fun fetchPreviousYearPapers() {
        viewModelScope.launch {
            try {
                val targetList = pypRepo.getPypSectionWiseData()
                paperListLiveData.value = RequestResult.Success(targetList as Any)

            } catch (e: Exception) {
                e.printStackTrace()
                paperListLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getLoadingLiveData(): MutableLiveData<RequestResult<Any>> {
        return loadingLiveData
    }

    fun getFiltersLiveData(): MutableLiveData<RequestResult<Any>> {
        return filtersLiveData
    }

    fun getIndividualYearLiveData(): MutableLiveData<RequestResult<Any>> {
        return individualYearLiveData
    }

    fun getPaperListLiveData(): MutableLiveData<RequestResult<Any>> {
        return paperListLiveData
    }

    fun getTestListLiveData(): MutableLiveData<RequestResult<Any>> {
        return testListLiveData
    }


    fun getReattemptDataLiveData(): MutableLiveData<DataForReattemptingTest?> {
        return reattemptDataLiveData
    }

    fun getFilterDataLiveData(): MutableLiveData<String> {
        return filterDataLiveData
    }

    /**
     * Delegates to the repository's selected group index without caching it here.
     */
    fun getPypStatus(): Int {
        return pypRepo.getSelectedGroupIndex()
    }

    /**
     * Returns the stored size, or 0 when the key is absent or maps to null. For example, after
     * storeYearAndSkip(7, 10) this returns 10 for course 7 and 0 for course 8, and after
     * fetchFilters it returns 0 for 7 as well.
     */
    fun getYearSkipCount(courseId: Int?): Int {
        return if (yearSkipMap.containsKey(courseId) && yearSkipMap[courseId] != null) {
            yearSkipMap[courseId]!!
        } else {
            0
        }
    }

    /**
     * The query is saved under the tag "pyp" only after Success is posted. If getExamData throws,
     * nothing is saved; if saveSearchTerm throws, the Error posted in the catch replaces the
     * Success.
     */
    fun fetchTargetList(query: String, pageNo: Int) {
        viewModelScope.launch {
            try {
                val targetList = pypRepo.getExamData(query, pageNo)

                targetListLiveData.value = RequestResult.Success(targetList as Any)
                pypRepo.saveSearchTerm(query, "pyp")

            } catch (e: Exception) {
                e.printStackTrace()
                targetListLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Unlike the other fetch methods, this one posts the exception without printing its stack
     * trace.
     */
    fun fetchTerms() {
        viewModelScope.launch {
            try {
                val terms = pypRepo.getSearchTerms()
                termsLiveData.value = RequestResult.Success(terms)
            } catch (e: Exception) {
                termsLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun fetchTestDetails() {
        // The guard is what makes the later testId!! hold. For example, after setTestId("abc") and
        // setSelectedYear(2, y), one call fetches and resets both fields, so a second call does
        // nothing until they are set again.
        if (!testId.isNullOrEmpty() && selectedYear != -1) {
            viewModelScope.launch {
                try {
                    val resultData =
                        pypRepo.getTestInfo(testId!!, selectedYear)

                        testListLiveData.value = RequestResult.Success(resultData as Any)
                        // the pending test request is consumed either way
                        testId = ""
                        selectedYear = -1

                } catch (e: Exception) {
                    e.printStackTrace()
                    // The same reset as the success branch follows, so a failed request is not
                    // retried by calling again.
                    testListLiveData.value = RequestResult.Error(e)
                        testId = ""
                        selectedYear = -1
                }

            }
        }

    }
}
