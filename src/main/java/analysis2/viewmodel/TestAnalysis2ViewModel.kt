/*
 * Holds the state of a test analysis screen as LiveData fields. Views set these fields through
 * plain setters and listener callbacks. Two flows run on viewModelScope: loadEntityDetails wraps a
 * repository fetch as Success or Error on entityDetailsResult. The zalmeRen callbacks fetch
 * purchased goals, work out a paid flag, publish event attributes and pass the same values to the
 * analytics use case. Selected chapters live in a plain list that is kept free of duplicates but
 * is not observable. Setters that assign .value must run on the main thread; onItemClick uses
 * postValue instead.
 */
package analysis2.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.pass.CouponActionListener
import app.repo.componentviewed.ComponentViewedRepo
import app.solutions.sections.SectionClickListener
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterDetailsItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionItem
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import zalmeren.ZalmeRenClickListenerAttributes
import zalmeren.PreSyriLinTracker
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import kotlinx.coroutines.launch
import melvaVo.OnChipClickListener
import usecase.event.ZalmeRenEventUseCase

class TestAnalysis2ViewModel : ViewModel(), CouponActionListener, SectionClickListener,
    PreSyriLinTracker, OnChipClickListener, ReattemptTestClickInterface {
    /**
     * Each view model instance builds its own repository, and every network call here goes through
     * it.
     */
    private val repository = ProductsRepo()

    /**
     * Called like a function in zalmeRenViewed and zalmeRenClicked, with named arguments that
     * differ between the two.
     */
    private val analyticsTracker = ZalmeRenEventUseCase(
        repository = ComponentViewedRepo()
    )

    private val _ChapterDetails = MutableLiveData<ChapterDetailsItem>()
    /**
     * The public name aliases the same object as the private field, so a write through either one
     * reaches the same observers.
     */
    val chapterDetails: MutableLiveData<ChapterDetailsItem> = _ChapterDetails

    private val _selectedChapter = MutableLiveData<ChapterDetailsItem>()
    val selectedChapter: MutableLiveData<ChapterDetailsItem> = _selectedChapter

    /**
     * Starts at "General", so an observer gets a value as soon as it subscribes, before any
     * setSelectedCategory call.
     */
    private val _selectedCategory = MutableLiveData<String>("General")
    val selectedCategory: MutableLiveData<String> = _selectedCategory

    private val _selectedCategoryFilter = MutableLiveData<String>()
    val categoryFilter: MutableLiveData<String> = _selectedCategoryFilter

    /**
     * Receives only the Success or Error built in loadEntityDetails; it stays unset until the
     * first load finishes.
     */
    private val _entityDetailsResult = MutableLiveData<RequestResult<Any>>()
    val entityDetailsResult: MutableLiveData<RequestResult<Any>> = _entityDetailsResult

    /**
     * Not LiveData, so adding or removing chapters notifies no one; addSelectedChapter and
     * removeSelectedChapter keep it free of entries that are equal to each other.
     */
    val selectedChapters = mutableListOf<ChapterDetailsItem>()

    /**
     * Only stored here; nothing in this class reads it.
     */
    var chipText: String = ""

    private val _chapterQuestion = MutableLiveData<ChapterQuestionItem>()
    val chapterQuestion: MutableLiveData<ChapterQuestionItem> = _chapterQuestion

    private val _urlData = MutableLiveData<String>()
    val urlData: MutableLiveData<String> = _urlData

    /**
     * Starts at 0 and is exposed read-only; only onItemClick changes it.
     */
    private val _selectedIndex = MutableLiveData<Int>(0)
    val selectedIndexObservable: LiveData<Int> = _selectedIndex

    private val _sectionViewData = MutableLiveData<SectionViewData>()
    val sectionViewData: MutableLiveData<SectionViewData> = _sectionViewData

    private val _analysisData = MutableLiveData<ZalmeRenEventAttributes>()
    val analysisData: MutableLiveData<ZalmeRenEventAttributes> = _analysisData

    private val _zalmeRenData = MutableLiveData<ZalmeRenClickedEventAttributes>()
    val zalmeRenData: MutableLiveData<ZalmeRenClickedEventAttributes> = _zalmeRenData

    private val _intData = MutableLiveData<Int>()
    val intData: MutableLiveData<Int> = _intData

    /**
     * Null means no reattempt is pending; clearReattemptData sets it back to null once the request
     * has been handled.
     */
    private val _reattemptData = MutableLiveData<DataForReattemptingTest?>(null)
    val reattemptData: MutableLiveData<DataForReattemptingTest?> = _reattemptData

    fun setSelectedChapter(chapterDetailsItem: ChapterDetailsItem) {
        _selectedChapter.value = chapterDetailsItem
    }

    /**
     * The repository takes courseId before testId, then projection and a fixed empty string. Any
     * thrown Exception becomes RequestResult.Error(e), so observers see either Success or Error
     * and never a missing value after a finished call.
     */
    fun loadEntityDetails(testId: String, courseId: String, projection: String) {
        viewModelScope.launch {
            try {
                val result =
                    repository.getCourseEntitySpecificResponse(courseId, testId, projection, "")
                _entityDetailsResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                _entityDetailsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun setCategoryFilter(selectedCategory: String) {
        _selectedCategoryFilter.value = selectedCategory
    }

    fun setUrlData(url: String) {
        _urlData.value = url
    }

    fun setSelectedCategory(selectedCategory: String) {
        _selectedCategory.value = selectedCategory
    }

    fun setIntData(int: Int) {
        _intData.value = int
    }

    fun setChapterDetails(chapterDetailsItem: ChapterDetailsItem) {
        _ChapterDetails.value = chapterDetailsItem
    }

    /**
     * postValue lets this be called off the main thread; several quick calls may be merged so that
     * observers see only the last index.
     */
    override fun onItemClick(index: Int) {
        _selectedIndex.postValue(index)
    }

    fun setChapterQuestion(chapterQuestionItem: ChapterQuestionItem) {
        _chapterQuestion.value = chapterQuestionItem
    }

    /**
     * The paid flag comes only from whether the purchased list has entries. For example, goals
     * ["a", "b"] give isPaid true and purchasedGoals "a, b", while an empty list gives false and
     * "". The goal id goes to the tracker as suggestedGoalId.
     */
    override fun zalmeRenViewed(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes) {
        viewModelScope.launch {
            val userSubscribedGoals: List<String> =
                repository.getPurchasedGoals()
            val isPaidUser = userSubscribedGoals.isNotEmpty()
            _analysisData.value = ZalmeRenEventAttributes(
                goalID = zalmeRenClickListenerAttributes.goalId,
                isPaid = isPaidUser,
                purchasedGoals = userSubscribedGoals.joinToString(),
                screen = zalmeRenClickListenerAttributes.screen,
                goalName = zalmeRenClickListenerAttributes.goalName
            )

            analyticsTracker(
                suggestedGoalId = zalmeRenClickListenerAttributes.goalId,
                isPaid = isPaidUser,
                purchasedGoals = userSubscribedGoals.joinToString(),
                screen = zalmeRenClickListenerAttributes.screen
            )
        }
    }

    /**
     * Same shape as zalmeRenViewed, but it publishes a clicked-event object and passes the goal id
     * to the tracker as primaryGoalId.
     */
    override fun zalmeRenClicked(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes) {
        viewModelScope.launch {
            // Same lookup as zalmeRenViewed. The list is fetched again on every click rather
            // than cached.
            val userSubscribedGoals: List<String> =
                repository.getPurchasedGoals()
            val isPaidUser = userSubscribedGoals.isNotEmpty()
            _zalmeRenData.value = ZalmeRenClickedEventAttributes(
                goalID = zalmeRenClickListenerAttributes.goalId,
                goalName = zalmeRenClickListenerAttributes.goalName,
                screen = zalmeRenClickListenerAttributes.screen,
                isPaid = isPaidUser,
                purchasedGoals = userSubscribedGoals.joinToString()
            )
            analyticsTracker(
                primaryGoalId = zalmeRenClickListenerAttributes.goalId,
                isPaid = isPaidUser,
                purchasedGoals = userSubscribedGoals.joinToString(),
                screen = zalmeRenClickListenerAttributes.screen
            )
        }
    }

    /**
     * Removes the first entry equal to the item; if no entry matches, the list is left unchanged.
     */
    fun removeSelectedChapter(chapterDetailsItem: ChapterDetailsItem) {
        if (selectedChapters.contains(chapterDetailsItem)) {
            selectedChapters.remove(chapterDetailsItem)
        }
    }

    fun clearReattemptData() {
        _reattemptData.value = null
    }

    /**
     * The contains check stops an equal chapter from being added twice, which keeps the list
     * usable as a set.
     */
    fun addSelectedChapter(chapterDetailsItem: ChapterDetailsItem) {
        if (!selectedChapters.contains(chapterDetailsItem)) {
            selectedChapters.add(chapterDetailsItem)
        }
    }

    override fun onCouponClicked(view: View, coupon: TestPassCouponItem) {
    }

    override fun onCouponViewed(view: View, coupon: TestPassCouponItem) {
    }

    /**
     * Packs the arguments in the order they arrive into one object so that a single observer can
     * react. The fixed string "TestAnalysis" goes between isFree and pdfID.
     */
    override fun onReattemptClicked(
        testName: String,
        testId: String,
        isSectionalTest: Boolean,
        numOfQuestions: Int,
        totalMarks: Int,
        shouldHaveNegativeMarking: Boolean,
        data: PreventStartTestPopupData?,
        isLive: Boolean,
        isFree: Boolean,
        pdfID: String
    ) {
        _reattemptData.value = DataForReattemptingTest(
            testName,
            testId,
            isSectionalTest,
            numOfQuestions,
            totalMarks,
            shouldHaveNegativeMarking,
            data,
            isLive,
            isFree,
            "TestAnalysis",
            pdfID
        )
    }

    /**
     * The section id and index are set together as one SectionViewData, so observers never see one
     * updated without the other.
     */
    override fun onSectionClick(sectionId: String, index: Int) {
        _sectionViewData.value = SectionViewData(sectionId, index)
    }
}
