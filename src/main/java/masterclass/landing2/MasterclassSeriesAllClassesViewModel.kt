/*
 * Backs a masterclass series page. It loads the series details and pages of past and upcoming
 * lessons into one StateFlow of UI state, handles join and remind-me toggles, and posts analytics
 * attribute objects on a single events LiveData. Lessons are meant to load first with the "all"
 * type and then page with "past" or "upcoming". The pastLessons and upcomingLessons buffers supply
 * the paging offsets, and lessonsLoadState blocks overlapping loads. A remind-me result can emit a
 * series-id event and, after a pause, a WhatsApp popup request that may also turn on the global
 * opt-in.
 */
package masterclass.landing2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.QuadEventAttributes
import app.ui3.Event2
import app.masterclass.remind.GetMasterclassSeriesDetailsUseCase
import app.masterclass.remind.JoinUnjoinMasterclassSeriesUseCase
import app.masterclass.remind.RemindMeUseCase
import app.masterclass.remind.SeriesAllClassesLessonsUseCase
import app.masterclass.schedule.MasterclassScheduleHelper
import app.masterclass.ui2.MasterclassSeriesAllClassesUiState
import analytics.masterclass.MasterclassExploreActivityEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesUnjoinedEventAttributes
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesResponse
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import masterclass.lesson.model.ProgressState

/**
 * Every network call runs in viewModelScope, so pending work is cancelled when the ViewModel is
 * cleared.
 */
class MasterclassSeriesAllClassesViewModel(
    private val getMasterclassSeriesDetailsUseCase: GetMasterclassSeriesDetailsUseCase,
    private val getMasterclassLessonsBySeriesIDUseCase: SeriesAllClassesLessonsUseCase,
    private val joinUnjoinSeriesUseCase: JoinUnjoinMasterclassSeriesUseCase,
    private val setUnsetRemindMeUseCase: RemindMeUseCase,
) : ViewModel() {

    /**
     * Built directly rather than passed in, and only on first use by the WhatsApp helpers below.
     */
    private val weldeZoRepo: WeldeZoRepo by lazy {
        WeldeZoRepo()
    }

    /**
     * Both loading flags start true, so the screen shows loading until the details load and the
     * lesson load each report back.
     */
    private val uiState: MutableStateFlow<MasterclassSeriesAllClassesUiState> =
        MutableStateFlow(
            MasterclassSeriesAllClassesUiState(isSeriesDataLoading = true, areLessonsLoading = true)
        )
    private val seriesDetails: MutableLiveData<MasterclassUISeriesDetailsModel?> =
        MutableLiveData(null)
    /**
     * These lists are changed in place with addAll, so the StateFlow never emits for them. Only
     * their sizes are read, as paging offsets. Past pages are inserted at the front and upcoming
     * pages appended at the end.
     */
    private val pastLessons = MutableStateFlow<MutableList<MasterclassUILessonItem>>(ArrayList())
    private val upcomingLessons = MutableStateFlow<MutableList<MasterclassUILessonItem>>(ArrayList())
    /**
     * Starts as NA. IN_PROGRESS makes loadLessonsBySeriesId return early, and every response
     * branch resets it to DONE.
     */
    private val lessonsLoadState = MutableLiveData(ProgressState.NA)
    internal val errorType: MutableLiveData<MasterclassScheduleHelper.ErrorKind> =
        MutableLiveData(MasterclassScheduleHelper.ErrorKind.NO_ERROR)
    /**
     * Carries the series id after the server confirms a reminder is on; the Event2 wrapper lets
     * observers react to each id once.
     */
    internal val reminderSeriesId: MutableLiveData<Event2<String>> = MutableLiveData(Event2(""))
    private val whatsappTriple = MutableLiveData<WhatsappTextTriple?>(null)

    private val events: MutableLiveData<Any> = MutableLiveData()

    /**
     * Starts at 0 and is increased by increaseScrollCounter.
     */
    private val scrollCounter: MutableLiveData<Int?> = MutableLiveData(0)

    /**
     * Copies the current series detail with the new enrolled flag; if no detail is loaded, the
     * safe call leaves seriesDetail null.
     */
    private fun updateJoinedFlag(newJoinedValue: Boolean) {
        uiState.value = getUiState().value.copy(
            seriesDetail = getUiState().value.seriesDetail?.copy(
                isSeriesEnrolledByUser = newJoinedValue
            )
        )
    }

    /**
     * Sets the reminder flag and the enrolled flag to the same value. It does nothing to the
     * detail when none is loaded.
     */
    internal fun updateReminderFlag(newReminderValue: Boolean) {
        uiState.value = getUiState().value.copy(
            seriesDetail = getUiState().value.seriesDetail?.copy(
                reminderFlag = newReminderValue,
                isSeriesEnrolledByUser = newReminderValue
            )
        )
    }

    /**
     * Reads both stored preferences first. A popup request is posted only when showPopUp is true,
     * and it asks to show the popup only if the mobile number is verified. The global opt-in is
     * switched on only when it was off and the mobile is verified.
     */
    private fun showPopUpAndWeldeZo(showPopUp: Boolean, containerTitle: String) {
        viewModelScope.launch {
            val pastWeldeZoState = weldeZoRepo.getGlobalWAOptInFromSharedPrefs()
            val pastMobileVerifiedState = weldeZoRepo.getMobileVerifiedFromSharedPrefs()
            if (showPopUp) {
                whatsappTriple.postValue(
                    WhatsappTextTriple(
                        shouldShowPopUp = pastMobileVerifiedState,
                        assetName = containerTitle,
                        directlySendText = false
                    )
                )
                if (!pastWeldeZoState) {
                    if (pastMobileVerifiedState) {
                        setWeldeZoTrue()
                    }
                }
            }
        }
    }

    /**
     * Runs in its own coroutine, so the popup request above is posted without waiting for this
     * update.
     */
    private fun setWeldeZoTrue() {
        viewModelScope.launch {
            weldeZoRepo.updateWeldeZo(setGlobalOptIn = true)
        }
    }

    /**
     * postValue hands the value to the main thread; if several values are posted before that runs,
     * observers receive only the last one.
     */
    private fun postEvent(any: Any) {
        events.postValue(any)
    }

    fun trackVideoStarted(
        lessonItem: MasterclassUILessonItem,
        groupTagID: String,
        groupTagName: String,
    ) {
        // Null lesson fields become empty strings, so the event attributes always get non-null
        // values.
        val lessonId = lessonItem.videoID ?: ""
        val lessonName = lessonItem.lessonName ?: ""
        val seriesId = lessonItem.mcSeriesId ?: ""
        val seriesName = lessonItem.mcSeriesName ?: ""
        val attributes = MasterClassVideoStartedEventAttributes(
            seriesId,
            lessonId,
            "Series Page",
            "Series Page",
            type = "YT Redirect",
            productName = seriesName,
            entityName = lessonName,
            groupTag = groupTagName,
            groupTagID = groupTagID,
        )
        postEvent(attributes)
    }

    /**
     * LiveData.setValue must be called on the main thread, as must setWhatsappTriple below.
     */
    fun setErrorType(errorType: MasterclassScheduleHelper.ErrorKind) {
        this.errorType.value = errorType
    }

    fun setWhatsappTriple(it: WhatsappTextTriple?) {
        whatsappTriple.value = it
    }

    /**
     * Acts only on a successful response, and only when the returned flag differs from
     * remindMeFlag. For example, if remindMeFlag is false and the server returns true, the
     * reminder is marked on, the series id is emitted, and after the pause the popup runs. If both
     * values are true, nothing changes.
     */
    fun setUnsetReminderMeForLesson(
        seriesId: String,
        seriesName: String,
        remindMeFlag: Boolean,
    ) {
        viewModelScope.launch {
            val reminderFlagResponse = setUnsetRemindMeUseCase.setRemindMe(
                seriesId = seriesId,
                isRemindMeActive = remindMeFlag,
            )
            if (reminderFlagResponse is RequestResult.Success) {
                // Unchecked cast; a success payload of another type throws ClassCastException
                // inside the coroutine.
                val details = (reminderFlagResponse.data as RemindMeModel).details
                if (remindMeFlag != details.reminderFlag) {
                    updateReminderFlag(details.reminderFlag)
                    if (details.reminderFlag) {
                        reminderSeriesId.value = Event2(seriesId)
                        // Posts the popup request 1750 ms after the reminder event, so the two do
                        // not reach observers together. When the flag comes back false, there is
                        // no event and no pause, and showPopUpAndWeldeZo posts nothing.
                        delay(1750)
                    }
                    showPopUpAndWeldeZo(details.reminderFlag, seriesName)
                }
            }
        }
    }

    /**
     * Every tracking method here fixes the screen name to the series page and only forwards the
     * group tag values.
     */
    fun trackSeriesPageEvent(category: String, groupTagID: String, groupTagName: String) {
        postEvent(
            MasterclassExploreActivityEventAttributes(
                groupTagID = groupTagID,
                groupTagName = groupTagName,
                screen = "Series Page",
                category = category
            )
        )
    }

    fun trackSeriesJoined(
        seriesId: String,
        seriesName: String,
        groupTagID: String,
        groupTagName: String,
    ) {
        postEvent(
            MasterclassSeriesJoinedEventAttributes(
                productID = seriesId,
                productName = seriesName,
                screen = "Series Page",
                groupTag = groupTagName,
                groupTagID = groupTagID,
            )
        )
    }

    fun trackSeriesUnjoined(
        seriesId: String,
        seriesName: String,
        groupTagID: String,
        groupTagName: String,
    ) {
        postEvent(
            MasterclassSeriesUnjoinedEventAttributes(
                productID = seriesId,
                productName = seriesName,
                screen = "Series Page",
                groupTag = groupTagName,
                groupTagID = groupTagID
            )

        )
    }

    fun getErrorType(): LiveData<MasterclassScheduleHelper.ErrorKind> = errorType

    fun getLoadState(): LiveData<ProgressState> = lessonsLoadState

    fun getReminderSeriesId(): LiveData<Event2<String>> = reminderSeriesId


    /**
     * "all" always proceeds. "past" and "upcoming" proceed only while the state still reports more
     * pages, and any other type returns at once.
     */
    fun loadLessonsBySeriesId(mcSeriesID: String, lessonType: String) {
        val hasMore = when (lessonType) {
            "all" -> true
            "past" -> getUiState().value.hasMorePastLessons
            "upcoming" -> getUiState().value.hasMoreUpcomingLessons
            else -> false
        }
        if (!hasMore || getLoadState().value == ProgressState.IN_PROGRESS) return

        viewModelScope.launch {
            lessonsLoadState.value = ProgressState.IN_PROGRESS
            val pageSize = 10
            // The offset is how many lessons of that kind are already held. For example, after an
            // "all" load that returned 10 past lessons, the next "past" call skips 10.
            val offset = when (lessonType) {
                "past" -> pastLessons.value.size
                "upcoming" -> upcomingLessons.value.size
                else -> 0
            }
            val response = getMasterclassLessonsBySeriesIDUseCase.fetchLessonsForAllClasses(
                id = mcSeriesID,
                categoryName = lessonType,
                skip = offset,
                limit = pageSize
            )
            if (response is RequestResult.Success) {
                val data = response.data as MasterclassSeriesAllClassesResponse

                var orderedList = ArrayList<MasterclassUILessonItem>()

                val past = data.pastLessons
                val upcoming = data.upcomingLessons

                var pastHasMore = getUiState().value.hasMorePastLessons
                var upcomingHasMore = getUiState().value.hasMoreUpcomingLessons
                var newInstructorName = getUiState().value.instructorName
                var newImageURL = getUiState().value.instructorImage
                var recentIndex = getUiState().value.recentItemIndex

                // Both buffers grow for every lesson type, whichever kind the server returns.
                if (past.isNotEmpty()) {
                    pastLessons.value.addAll(0, past)
                }

                if (upcoming.isNotEmpty()) {
                    upcomingLessons.value.addAll(upcoming)
                }

                // A kind has more pages when a full page came back: 10 of 10 gives true, and 7
                // gives false. No else branch is needed because other types returned earlier.
                when (lessonType) {
                    "all" -> {
                        upcomingHasMore = upcoming.size == pageSize
                        pastHasMore = past.size == pageSize
                        orderedList.addAll(past)
                        orderedList.addAll(upcoming)
                        // First lesson that is live or whose start time is not yet past
                        val idx = orderedList.indexOfFirst {
                            it.isLiveAsPerLessonSchedule() || MasterclassScheduleHelper.isTimePast(
                                it.startTime ?: ""
                            ) == false
                        }
                        // Falls back to the first lesson when none is live or upcoming. For
                        // example, 3 finished past lessons followed by 2 future ones give index 3.
                        recentIndex = if (idx >= 0) idx else 0
                        val recentLesson = orderedList.getOrNull(recentIndex)
                        // Instructor data taken from the recent lesson fills only values still
                        // missing, so data already in the state is kept.
                        if (newInstructorName.isNullOrEmpty()) {
                            newInstructorName = recentLesson?.instructorName
                        }
                        if (newImageURL.isNullOrEmpty()) {
                            newImageURL = recentLesson?.instructorImage
                        }
                    }
                    "past" -> {
                        pastHasMore = past.size == pageSize
                        if (past.isNotEmpty()) {
                            orderedList.addAll(past)
                        }
                    }
                    "upcoming" -> {
                        upcomingHasMore = upcoming.size == pageSize
                        if (upcoming.isNotEmpty()) {
                            orderedList.addAll(upcoming)
                        }
                    }
                }

                // Works on a copy, so the old list in the state is never changed in place.
                val updatedList = getUiState().value.lessons?.toMutableList() ?: ArrayList()

                if (orderedList.isNotEmpty()) {
                    // Past pages go above the lessons already shown, and all other pages go below
                    // them.
                    if (lessonType == "past") {
                        updatedList.addAll(0, orderedList)
                    } else {
                        updatedList.addAll(orderedList)
                    }
                    if (!"all".equals(lessonType, true)) {
                        // Prepending pushes the recent item down by the number of past lessons
                        // added. For example, with index 10 and a past page of 10, the new index
                        // is 20.
                        recentIndex = getUiState().value.recentItemIndex + past.size
                    }

                    uiState.value = getUiState().value.copy(
                        areLessonsLoading = false,
                        lessons = updatedList,
                        recentItemIndex = recentIndex,
                        instructorImage = newImageURL,
                        instructorName = newInstructorName,
                        hasMorePastLessons = pastHasMore,
                        hasMoreUpcomingLessons = upcomingHasMore
                    )
                } else {
                    // An empty page keeps the list and the recent index as they are, but still
                    // stores the updated has-more flags so paging can stop.
                    uiState.value = getUiState().value.copy(
                        areLessonsLoading = false,
                        lessons = updatedList,
                        hasMorePastLessons = pastHasMore,
                        hasMoreUpcomingLessons = upcomingHasMore
                    )
                }

                lessonsLoadState.value = ProgressState.DONE
            } else if (response is RequestResult.Error) {
                // The error is shown only when there are no lessons yet; a failed later page keeps
                // the lessons already listed.
                if (getUiState().value.lessons.isNullOrEmpty()) {
                    uiState.value = getUiState().value.copy(
                        areLessonsLoading = false,
                        lessons = null,
                        error = response.error.message
                    )
                    response.error.printStackTrace()
                }
                // DONE is set on every outcome so another load can start.
                lessonsLoadState.value = ProgressState.DONE
            } else {
                lessonsLoadState.value = ProgressState.DONE
            }
        }
    }

    /**
     * Returns early once details are stored, so repeated calls do not fetch again. A null payload
     * ends loading without an error, and the seriesDetails LiveData is updated only with non-null
     * data.
     */
    fun loadSeriesDetailsById(mcSeriesID: String) {
        if (getUiState().value.seriesDetail != null) {
            return
        }
        viewModelScope.launch {
            val response = getMasterclassSeriesDetailsUseCase.fetchSeriesDetails(mcSeriesID)
            if (response is RequestResult.Success) {
                val data = response.data as MasterclassUISeriesDetailsModel?
                if (data != null) {
                    uiState.value = getUiState().value.copy(
                        isSeriesDataLoading = false,
                        seriesDetail = data,
                    )
                    seriesDetails.value = data
                } else {
                    uiState.value = getUiState().value.copy(
                        isSeriesDataLoading = false,
                        seriesDetail = null,
                    )
                }

            } else if (response is RequestResult.Error) {
                uiState.value = getUiState().value.copy(
                    isSeriesDataLoading = false,
                    seriesDetail = null,
                    error = response.error.message
                )
                response.error.printStackTrace()
            }
        }
    }

    fun getSeriesDetails(): LiveData<MasterclassUISeriesDetailsModel?> = seriesDetails

    fun getEvents(): LiveData<Any> = events

    fun getScrollCounter(): LiveData<Int?> = scrollCounter

    fun getUiState(): StateFlow<MasterclassSeriesAllClassesUiState> = uiState

    fun getWhatsappTriple(): LiveData<WhatsappTextTriple?> = whatsappTriple

    fun increaseScrollCounter() {
        viewModelScope.launch {
            // The safe call keeps a null counter null; from the initial 0 it counts 1, 2, 3.
            scrollCounter.value = getScrollCounter().value?.plus(1)
        }
    }

    /**
     * Collects the use case flow with notifyFlag false, handing each emission to
     * ExtraAccessCollector along with this ViewModel, the requested join value and the series id.
     */
    fun joinUnjoinSeries(joinValue: Boolean, masterclassSeriesId: String) {
        viewModelScope.launch {
            joinUnjoinSeriesUseCase
                .execute(masterclassSeriesId, joinValue, notifyFlag = false)
                .collect(
                    ExtraAccessCollector(
                        this@MasterclassSeriesAllClassesViewModel,
                        joinValue,
                        masterclassSeriesId
                    )
                )
        }
    }

    fun openMasterclassLanding(groupTagID: String, groupTagName: String) {
        // The fields of this attributes object are reused here: the fixed landing name goes in
        // plan, the tag id in grade, and the tag name in level.
        val eventAttributes = QuadEventAttributes()
        eventAttributes.plan = "Masterclass Landing"
        eventAttributes.grade = groupTagID
        eventAttributes.level = groupTagName
        postEvent(eventAttributes)
    }

}
