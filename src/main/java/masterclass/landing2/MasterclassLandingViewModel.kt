/*
 * Holds the state of a masterclass landing screen: group tags, the lessons for one chosen day,
 * previous lessons, enrollment counts, app banners and analytics payloads. All of it is exposed
 * through LiveData getters or the pageState flow. Each fetch runs in viewModelScope and catches
 * its own exceptions, clearing the loading flags and emptying the affected list; successful
 * emissions go to collector objects that receive this view model. allLessons and renleRel are the
 * source lists, and enrolledLessons, enrolledRenleRel and enrolledCount are derived from them, so
 * refreshLessonLists and updateEnrolledCount must run again after either source changes, as
 * applyEnrollmentChange does. Every tracking method sends its payload through trackEvent into the
 * single attributesEvent LiveData.
 */
package masterclass.landing2

import analytics.masterclass.MasterclassExploreActivityEventAttributes
import analytics.masterclass.MasterclassGroupingChangedEventAttributes
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AccountRecord
import app.analytics.QuadEventAttributes
import app.masterclass.remind.GetMasterclassAppBannersUseCase
import app.masterclass.remind.GetMasterclassGroupingsUseCase
import app.masterclass.remind.GetPreviousLessonsByGroupTagIdUseCase
import app.masterclass.remind.GetSeriesTitleUseCase
import app.masterclass.remind.JoinUnjoinMasterclassSeriesUseCase
import app.masterclass.remind.LandingLessonsUseCase
import app.masterclass.remind.PostEnrollUserInGoalUseCase
import app.masterclass.remind.PostSelectedGroupTagIdUseCase
import app.paging.LessonIdsJoiner
import app.repo.componentviewed.ComponentViewedRepo
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesUnjoinedEventAttributes
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.misc.AppBanner
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.network.RequestResult
import app.ui3.Event2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import masterclass.landing.MasterclassLandingUiState
import app.prefs.AppPrefs
import app.masterclass.schedule.MasterclassScheduleHelper
import usecase.event.PostComponentViewedUseCase
import java.util.ArrayList
import java.util.Date

/**
 * Use cases come in through the constructor, and the get...UseCase accessors near the bottom
 * return them unchanged; analyticsRepository is the one collaborator built inside the class.
 */
class MasterclassLandingViewModel(
    private val getAllLessonsByGroupTagAndBetweenTwoDatesUseCase: LandingLessonsUseCase,
    private val joinUnjoinSeriesUseCase: JoinUnjoinMasterclassSeriesUseCase,
    private val getMasterclassGroupingsUseCase: GetMasterclassGroupingsUseCase,
    private val getMasterclassAppBannersUseCase: GetMasterclassAppBannersUseCase,
    private val getCurrentGroupTagUseCase: GetSeriesTitleUseCase,
    private val postEnrollUserInGoalUseCase: PostEnrollUserInGoalUseCase,
    private val postSelectedGroupTagIDUseCase: PostSelectedGroupTagIdUseCase,
    private val getPreviousLessonsByGroupTagIDUseCase: GetPreviousLessonsByGroupTagIdUseCase,
) : ViewModel() {

    // Matches by id when one is given, otherwise the tag marked as selected; falls back to the first tag
    internal fun findSelectedGroupTag(
        list: List<MasterclassGroupingTag>,
        selectedId: String?,
    ) =
        list.firstOrNull {
            // Example: with tags [A (not selected), B (selected)], a null id gives B, while an id
            // "X" that matches nothing gives A through the getOrNull(0) fallback; an empty list
            // gives null.
            if (!selectedId.isNullOrEmpty()) {
                it.id == selectedId
            } else {
                it.isSelected
            }
        } ?: list.getOrNull(0)

    /**
     * enrolledRenleRel goes back to null, not an empty list, its state before any filtering.
     */
    internal fun clearRenleRel() {
        // enrolledRenleRel is reset here directly, without going through refreshLessonLists.
        renleRel.value = emptyList()
        enrolledRenleRel.value = null
    }

    internal val _selectedGroupTag = MutableLiveData<MasterclassGroupingTag?>()

    private fun filterEnrolled(
        list: List<MasterclassUILessonItem>?,
        enrolledOnly: Boolean,
    ): MutableList<MasterclassUILessonItem> {
        return if (enrolledOnly) {
            // A null isSeriesEnrolledByUser counts as not enrolled; a null input list yields an
            // empty SnapshotStateList in either branch, so callers never receive null.
            list?.filter { it.isSeriesEnrolledByUser == true }?.toMutableStateList()
                ?: SnapshotStateList()
        } else {
            list?.toMutableStateList() ?: SnapshotStateList()
        }
    }

    internal fun applyEnrollmentChange(
        enrolled: Boolean,
        seriesId: String,
    ) {
        // toList takes a copy before mapping, so a new list instance is assigned and the old one
        // is not modified; a null value stays null.
        allLessons.value = allLessons.value
            ?.let { it.toList() }
            ?.let { copyLessonsWithEnrollment(it, seriesId, enrolled) }

        renleRel.value = renleRel.value
            ?.let { it.toList() }
            ?.let { copyLessonsWithEnrollment(it, seriesId, enrolled) }

        // Both source lists must be updated before this call, because the derived lists are
        // rebuilt from whatever allLessons and renleRel hold at that moment.
        refreshLessonLists()

        // The argument is true when allLessons is null or empty. In that case the enrolled count
        // is taken from renleRel instead of allLessons.
        updateEnrolledCount(allLessons.value.isNullOrEmpty())
    }

    /**
     * Example: for lessons in series [s1, s2, s1] with seriesId s1 and enrolled true, the two s1
     * items are copied with the flag set to true, and the s2 item is returned as the same object.
     */
    private fun copyLessonsWithEnrollment(
        list: List<MasterclassUILessonItem>,
        seriesId: String,
        enrolled: Boolean,
    ) = list.map { lesson ->
        if (lesson.mcSeriesId == seriesId) {
            lesson.copy(isSeriesEnrolledByUser = enrolled)
        } else {
            lesson
        }
    }

    /** The group tag the landing screen was opened with (set by the fragment before selectGroupTag). */
    var groupTagId: String = ""

    /**
     * Starts at 0; it is overwritten only by updateEnrolledCount, and that can set it to null when
     * the source list is null.
     */
    private val enrolledCount = MutableLiveData(0)
    private val isLoading = MutableLiveData<Boolean>(false)
    private val selectedDate = MutableLiveData<Date>(Date())

    /**
     * Starts in the loading state. Fetches sometimes replace the whole state and sometimes copy
     * it, which decides whether fields such as isViewMoreVisible survive.
     */
    internal val _pageState = MutableStateFlow(MasterclassLandingUiState(isLoading = true))
    val pageState: StateFlow<MasterclassLandingUiState>
        get() = _pageState
    private val attributesEvent: MutableLiveData<Any> = MutableLiveData()

    internal val enrolledLessons = MutableLiveData<List<MasterclassUILessonItem>>(ArrayList())
    internal val allLessons: MutableLiveData<List<MasterclassUILessonItem>> =
        MutableLiveData(emptyList())
    /**
     * Null means no filtered list has been built yet; refreshLessonLists always replaces it with a
     * list, and clearRenleRel sets it back to null.
     */
    private val enrolledRenleRel = MutableLiveData<List<MasterclassUILessonItem>?>(null)
    internal val renleRel: MutableLiveData<List<MasterclassUILessonItem>> =
        MutableLiveData(emptyList())
    private val visibleGroupTags = MutableLiveData<List<MasterclassGroupingTag>>(ArrayList())
    /**
     * allGroupTags is the full list that updateVisibleGroupTags pages through; groupTags is the
     * list the id-to-title lookups in the tracking methods search.
     */
    internal val allGroupTags = MutableLiveData<List<MasterclassGroupingTag>?>(null)
    internal val groupTags = MutableLiveData<List<MasterclassGroupingTag>?>(null)
    /**
     * Event2 wraps one-time values; both of these start with a false or empty payload rather than
     * null.
     */
    internal val enrollEvent = MutableLiveData<Event2<Boolean>>(Event2(false))
    internal val pendingGroupTag = MutableLiveData<MasterclassGroupingTag?>(null)
    internal val errorType = MutableLiveData<MasterclassScheduleHelper.ErrorKind>(
        MasterclassScheduleHelper.ErrorKind.NO_ERROR,
    )
    internal val toastMessage = MutableLiveData<Event2<String>>(Event2(""))
    internal val appBanner = MutableLiveData<AppBannerData>()
    private val lessonCount = MutableLiveData(0)
    private val lazyDataSource = lazy { RepositoryProvider }
    /**
     * Called like a function inside postPageVisited.
     */
    internal val analyticsRepository = PostComponentViewedUseCase(ComponentViewedRepo())

    fun getGroupTags(): LiveData<List<MasterclassGroupingTag>?> = groupTags

    fun getEnrolledCount(): LiveData<Int> = enrolledCount

    fun getAttributesEvent(): LiveData<Any> = attributesEvent

    fun getEnrollGoalUseCase(): PostEnrollUserInGoalUseCase = postEnrollUserInGoalUseCase

    fun getSelectedGroupTagIdUseCase(): PostSelectedGroupTagIdUseCase = postSelectedGroupTagIDUseCase

    fun getVisibleGroupTags(): LiveData<List<MasterclassGroupingTag>> = visibleGroupTags

    fun getLessonCount(): LiveData<Int> = lessonCount

    fun getSelectedDate(): LiveData<Date> = selectedDate

    fun getSelectedGroupTag(): LiveData<MasterclassGroupingTag?> = _selectedGroupTag

    fun getEnrolledLessons(): LiveData<List<MasterclassUILessonItem>> = enrolledLessons

    fun getEnrolledRenleRel(): LiveData<List<MasterclassUILessonItem>?> = enrolledRenleRel

    fun updateLessonCount(isLocked: Boolean = false) {
        // A locked call resets the count to 0; otherwise it adds one, and a null value stays null
        // because of the safe call.
        if (isLocked) {
            lessonCount.value = 0
        } else {
            lessonCount.value = getLessonCount().value?.plus(1)
        }
    }

    fun getEnrollEvent(): LiveData<Event2<Boolean>> = enrollEvent

    fun getLoadingLive(): LiveData<Boolean> = isLoading

    fun joinUnjoinSeries(
        join: Boolean,
        masterclassId: String,
    ) {
        viewModelScope.launch {
            // The series id is passed to the collector under the name groupTagId, together with
            // the join flag.
            val flow = getJoinUnjoinSeriesUseCase().execute(masterclassId, join, false)

            flow.collect(
                AccessCheckCollector(
                    vm = this@MasterclassLandingViewModel,
                    enroll = join,
                    groupTagId = masterclassId
                )
            )
        }
    }

    internal fun updateEnrolledCount(isLive: Boolean = false) {
        val countSeries: Int?
        val countExam: Int?
        if (!isLive) {
            // Example: allLessons flags [true, null, false] give a count of 1; an empty list gives
            // 0, and a null list sets enrolledCount to null.
            countSeries =
                allLessons.value?.let {
                    if (it.isNotEmpty()) {
                        var count = 0
                        for (lesson in it) {
                            if (lesson.isSeriesEnrolledByUser == true) {
                                count++
                            }
                        }
                        count
                    } else {
                        0
                    }
                }

            enrolledCount.value = countSeries
        } else {
            // Same count as above, taken from renleRel; the caller picks which list through
            // isLive.
            countExam =
                renleRel.value?.let {
                    if (it.isNotEmpty()) {
                        var count = 0
                        for (lesson in it) {
                            if (lesson.isSeriesEnrolledByUser == true) {
                                count++
                            }
                        }
                        count
                    } else {
                        0
                    }
                }

            enrolledCount.value = countExam
        }
    }

    internal fun fetchPreviousLessons(
        groupTagId: String,
        goalId: String,
        date: Date? = null,
    ) {
        if (date != null) {
            setSelectedDate(date)
        }
        // An explicit date wins and is also stored as selectedDate; otherwise the stored date is
        // used, and failing that, the current time.
        val d = date ?: selectedDate.value ?: Date()
        // Only the end of the chosen day is sent, as an RFC 3339 string, as the cutoff for
        // previous lessons.
        val currentDate = DateUtils2.toRfc3339(DateUtils2.endOfDay(d))

        // This builds a fresh state rather than a copy, so fields other than the two flags take
        // the constructor defaults of MasterclassLandingUiState.
        _pageState.value = MasterclassLandingUiState(
            isLoading = false,
            isLoadingPreviousLessons = true,
        )

        viewModelScope.launch {
            try {
                // Each emission of the flow goes to SeriesLessonsCollector along with this view
                // model.
                getPreviousLessonsUseCase().getPreviousLessons(
                    groupingTagId = groupTagId,
                    currentDate = currentDate,
                ).collect(SeriesLessonsCollector(this@MasterclassLandingViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure both loading flags are cleared and renleRel is emptied, so items
                // from an earlier fetch are not left on screen.
                _pageState.value = _pageState.value.copy(
                    isLoading = false,
                    isLoadingPreviousLessons = false,
                    message = e.message
                )
                renleRel.value = emptyList()
            }
        }
    }

    fun fetchLessonsByDateAndGroupTag(
        groupTagID: String,
        goalID: String,
        date: Date? = null,
    ) {
        if (date != null) {
            setSelectedDate(date)
        }
        val d = date ?: selectedDate.value ?: Date()
        // Example: any time on a given day becomes that day's start and end, both as RFC 3339
        // strings, which together bound the lessons requested.
        val startDate = DateUtils2.toRfc3339(DateUtils2.startOfDay(d))
        val endDate = DateUtils2.toRfc3339(DateUtils2.endOfDay(d))
        // The whole state is replaced, so earlier flags and messages are dropped while loading.
        _pageState.value = MasterclassLandingUiState(isLoading = true)
        // This reads groupTags as it stands now. If the tags have not loaded yet, the lookup runs
        // on an empty list and posts null.
        _selectedGroupTag.postValue(findSelectedGroupTag(groupTags.value ?: emptyList(), groupTagID))
        viewModelScope.launch {
            try {
                getAllLessonsUseCase().getLandingLessonsByGroupTagId(
                    groupTagId = groupTagID,
                    goalId = goalID,
                    start = startDate,
                    end = endDate,
                ).collect(
                    LessonFetchCollector(
                        vm = this@MasterclassLandingViewModel,
                        groupTagId = groupTagID,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike the previous-lessons path, only isLoading is cleared here, and allLessons
                // rather than renleRel is emptied.
                _pageState.value = _pageState.value.copy(
                    isLoading = false,
                    message = e.message
                )
                allLessons.value = emptyList()
            }
        }
    }

    fun fetchMasterclassGroupings(selectedGroupTagID: String) {
        viewModelScope.launch {
            try {
                // Emissions go to GroupingTagsCollector along with the requested id. On failure
                // groupTags becomes an empty list, not null.
                getMasterclassGroupingsUseCase(isGrouped = true).collect(
                    GroupingTagsCollector(
                        vm = this@MasterclassLandingViewModel,
                        groupTagId = selectedGroupTagID,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                groupTags.value = emptyList()
            }
        }
    }

    /**
     * Example: with 7 tags in total and 3 visible, size 3 gives 6, which is at most 7, so the
     * first 6 are shown and View More stays visible because 6 < 7. The next call gives 9 > 7, so
     * all 7 are shown and View More is hidden. isReset counts from 0, so the first 3 are shown
     * again.
     */
    fun updateVisibleGroupTags(size: Int = 3, isReset: Boolean = false) {
        if (allGroupTags.value.isNullOrEmpty()) {
            visibleGroupTags.value = arrayListOf()
        } else {
            val currentSize = if (isReset) 0 else getVisibleGroupTags().value?.size ?: 0
            // Observers see an empty list before each new slice, because every branch below sets
            // the value a second time.
            visibleGroupTags.value = arrayListOf()
            if (currentSize + size <= (allGroupTags.value?.size ?: 0)) {
                visibleGroupTags.value =
                    allGroupTags.value?.subList(0, currentSize + size)?.let { it.toList() }
                _pageState.value = pageState.value.copy(
                    isViewMoreVisible =
                        (currentSize + size) < (allGroupTags.value?.size ?: 0),
                )
            } else {
                visibleGroupTags.value = allGroupTags.value?.let { it.toList() }
                _pageState.value = pageState.value.copy(isViewMoreVisible = false)
            }
        }
    }

    fun trackGroupTagSelected(selectedGroupTagId: String?) {
        // A null or empty id sends nothing. The previous id and title are read from
        // _selectedGroupTag, so this has to run before the selection is changed, or both sides of
        // the event show the new tag.
        selectedGroupTagId?.takeIf { it.isNotEmpty() }?.let { groupTagId ->
            val prevCategoryId = _selectedGroupTag.value?.id.orEmpty()
            val prevPickerValue = _selectedGroupTag.value?.title.orEmpty()
            val pickerValue = groupTags.value?.find {
                it.id == groupTagId
            }?.title.orEmpty()

            val payload = MasterclassGroupingChangedEventAttributes(
                screen = "Masterclass Landing",
                entityName = prevPickerValue,
                entityID = prevCategoryId,
                groupTag = pickerValue,
                groupTagID = groupTagId,
            )

            trackEvent(payload)
        }
    }

    fun trackGroupTagClick(
        groupTagID: String,
        prevScreen: String,
    ) {
        // The Quad fields hold landing-screen data: plan holds the screen name, grade the tag id,
        // and level the tag title, which is empty if groupTags has no match.
        val quadAttributes = QuadEventAttributes().apply {
            plan = "Masterclass Landing"
            grade = groupTagID
            level = groupTags.value?.firstOrNull { it.id == groupTagID }?.title.orEmpty()
        }
        // Two separate payloads are emitted, one after the other, through the same
        // attributesEvent.
        trackEvent(quadAttributes)

        val event = MasterclassGroupingChangedEventAttributes(
            groupTagID = groupTagID,
            groupTag = groupTags.value?.firstOrNull { it.id == groupTagID }?.title.orEmpty(),
            screen = prevScreen
        )
        trackEvent(event)
    }

    fun trackLessonStarted(lessonItem: MasterclassUILessonItem) {
        // The screen, previous screen and type values are fixed strings; the group tag fields come
        // from the current selection and are empty when nothing is selected.
        val payload = MasterClassVideoStartedEventAttributes(
            productId = lessonItem.mcSeriesId.orEmpty(),
            entityID = lessonItem.videoID.orEmpty(),
            screen = "Masterclass Landing",
            previousScreen = "Daily Timeline",
            type = "YT Redirect",
            productName = lessonItem.mcSeriesName.orEmpty(),
            entityName = lessonItem.lessonName.orEmpty(),
            groupTag = _selectedGroupTag.value?.title.orEmpty(),
            groupTagID = _selectedGroupTag.value?.id.orEmpty(),
        )
        trackEvent(payload)
    }

    fun postPageVisited(screen: String, entityId: String, groupingId: String) {
        viewModelScope.launch {
            analyticsRepository(
                screen = screen,
                entityId = entityId,
                groupingId = groupingId
            )
        }
    }

    fun selectGroupTag(
        selectedGroupTagId: String,
        updateSelectedGroupTag: Boolean = true,
    ) {
        // GroupTagIdCoroutine is passed directly as the coroutine body, along with the id, this
        // view model and the update flag.
        viewModelScope.launch(
            block = GroupTagIdCoroutine(selectedGroupTagId, this, updateSelectedGroupTag)
        )
    }

    fun setErrorType(errorType: MasterclassScheduleHelper.ErrorKind) {
        this.errorType.value = errorType
    }

    fun onPageChanged(index: Int) {
        // The page index is passed to ForYouCountCoroutine, which runs as the launched block.
        viewModelScope.launch(block = ForYouCountCoroutine(index))
    }

    fun setGroupTagsAndSelection(
        sgList: List<MasterclassGroupingTag>,
        selectedGroupTagID: String,
    ) {
        // postValue lets this be called off the main thread, but the new values reach observers
        // later, so reading groupTags.value right after this call can still return the old list.
        groupTags.postValue(sgList)
        _selectedGroupTag.postValue(findSelectedGroupTag(sgList, selectedGroupTagID))
    }

    fun enrollUserInGoal(selectedGoalId: String?) {
        // A null or empty goal id does nothing; otherwise the enrollment request runs in
        // viewModelScope and its result is not kept.
        selectedGoalId?.takeUnless { it.isEmpty() }?.let { goalId ->
            viewModelScope.launch {
                getEnrollGoalUseCase().execute(goalId)
            }
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun trackEvent(attributesModel: Any) {
        // setValue delivers the payload to active observers right away, so several calls in a row
        // each reach them.
        attributesEvent.value = attributesModel
    }

    fun setSelectedDate(date: Date) {
        selectedDate.value = date
    }

    fun refreshLessonLists() {
        // Emit an empty list first, then the filtered list
        enrolledLessons.value = ArrayList()
        // The enrolled-only filter is driven by the current isLoading value: when it is true only
        // enrolled lessons are kept, otherwise the full list is copied.
        enrolledLessons.value = filterEnrolled(allLessons.value, getLoadingLive().value == true)
        enrolledRenleRel.value = ArrayList()
        enrolledRenleRel.value =
            filterEnrolled(renleRel.value, getLoadingLive().value == true)
    }

    fun loadAppBanners(groupTagID: String) {
        // An empty banner set with an empty second argument is posted first, so observers clear
        // the old banners before the request finishes.
        appBanner.postValue(AppBannerData(ArrayList<AppBanner>(), ""))
        viewModelScope.launch {
            val result = getAppBannersUseCase().invoke(
                goalId = groupTagID,
            )
            // Success stores the returned data. Any other result sets the value to null, and only
            // an Error result prints its exception.
            if (result is RequestResult.Success) {
                appBanner.value = result.data
            } else {
                appBanner.value = null
                if (result is RequestResult.Error) {
                    result.exception.printStackTrace()
                }
            }
        }
    }

    private fun getTargetTitles(): String {
        val targetInfo = AppPrefs.getTargetInfo()
        // If there is no target info the result is an empty string. Otherwise each non-empty title
        // value, across all targets that have titles, is collected in order and joined by
        // LessonIdsJoiner.
        return targetInfo?.let { info ->
            val titles: MutableList<CharSequence> = ArrayList()
            for (target in info) {
                if (target.title != null) {
                    for (title in target.title) {
                        if (title.value.length > 0) {
                            titles.add(title.value)
                        }
                    }
                }
            }
            LessonIdsJoiner.join(titles)
        } ?: ""
    }

    fun trackBannerView(appBanner: AppBanner) {
        // The banner is packed into AccountRecord fields: the joined target titles, the banner's
        // title, image URL, deeplink, id, goal id and goal title, the screen name, and the
        // selected tag's id and title; email and phone are left empty.
        val eventAttr = AccountRecord().apply {
            accountId = getTargetTitles()
            email = ""
            phone = ""
            countryCode = appBanner.title.orEmpty()
            locale = appBanner.image_url.orEmpty()
            token = appBanner.deeplink.orEmpty()
            // A show time that is missing or does not parse becomes Date(0), the Unix epoch, so
            // these two fields are never null.
            createdAt = DateUtils2.parseDateTime(appBanner.show_from) ?: Date(0)
            updatedAt = DateUtils2.parseDateTime(appBanner.show_till) ?: Date(0)
            displayName = appBanner.id.orEmpty()
            avatarUrl = "Masterclass Landing"
            language = appBanner.goalID.orEmpty()
            region = appBanner.goalTitle.orEmpty()
            currency = _selectedGroupTag.value?.id.orEmpty()
            plan = _selectedGroupTag.value?.title.orEmpty()
        }
        trackEvent(eventAttr)
    }

    fun appBannersLive(): LiveData<AppBannerData> = appBanner

    fun trackCategoryClick(
        category: String,
        groupTagID: String,
    ) {
        trackEvent(
            MasterclassExploreActivityEventAttributes(
                groupTagID = groupTagID,
                groupTagName = groupTags.value?.firstOrNull { it.id == groupTagID }?.title.orEmpty(),
                screen = "Masterclass Landing",
                category = category,
            ),
        )
    }

    fun trackLiveClassJoined(liveClassItem: MasterclassUILessonItem) {
        val payload = MasterclassSeriesJoinedEventAttributes(
            productID = liveClassItem.mcSeriesId.orEmpty(),
            productName = liveClassItem.mcSeriesName.orEmpty(),
            screen = "Masterclass Landing",
            groupTag = _selectedGroupTag.value?.title.orEmpty(),
            groupTagID = _selectedGroupTag.value?.id.orEmpty(),
        )
        trackEvent(payload)
    }

    /**
     * Returns the result of the use case's getSeriesTitle call.
     */
    fun getCurrentGroupTagId() = getCurrentGroupTagUseCase.getSeriesTitle()

    fun trackSeriesUnjoined(
        seriesId: String,
        seriesName: String,
    ) {
        val payload = MasterclassSeriesUnjoinedEventAttributes(
            productID = seriesId,
            productName = seriesName,
            screen = "Masterclass Landing",
            groupTag = _selectedGroupTag.value?.title.orEmpty(),
            groupTagID = _selectedGroupTag.value?.id.orEmpty(),
        )
        trackEvent(payload)
    }

    fun getErrorType(): LiveData<MasterclassScheduleHelper.ErrorKind> = errorType

    /**
     * Returns the first loaded tag whose title contains the text "For You", which is
     * case-sensitive, or null when none matches or the tags are not loaded.
     */
    fun findForYouTag() = getGroupTags().value?.find { it.title.contains("For You") }

    fun getPendingGroupTag(): LiveData<MasterclassGroupingTag?> = pendingGroupTag

    fun getAllLessonsUseCase() = getAllLessonsByGroupTagAndBetweenTwoDatesUseCase

    fun getAppBannersUseCase() = getMasterclassAppBannersUseCase

    fun getMasterclassGroupingsUseCase() = getMasterclassGroupingsUseCase

    fun getPreviousLessonsUseCase() = getPreviousLessonsByGroupTagIDUseCase

    fun getToast(): LiveData<Event2<String>> = toastMessage

    fun getJoinUnjoinSeriesUseCase() = joinUnjoinSeriesUseCase
}
