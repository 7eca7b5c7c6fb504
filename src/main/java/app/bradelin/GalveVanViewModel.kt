/*
 * Holds the state for a group and lesson screen and exposes each remote request to the view as
 * LiveData that goes through Loading, then Success or Error. Each loader launches in
 * viewModelScope, so its work is cancelled with the ViewModel. The paged lesson list is derived
 * from mcSelectedCategory, so any write to that field, from selectCategoryFromData or
 * onSuperGroupSelected, starts a new paged load. The view callbacks that this class implements
 * write into these LiveData fields or start setReminder.
 */
package app.bradelin

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics.DetailPageText
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.api.MasterclassListener
import app.galvevan.GalveVanView
import app.galvevan.callbacks.GalveVanCallbacks
import app.practice.PracticeClickListener
import app.galvevan.search.GalveVanRepository
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.galveVan.request.LandingScreenRequest
import com.dornerio.tbapp.models.galveVan.request.SelectGroupRequest
import com.dornerio.tbapp.models.galveVan.response.Group
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GalveVanViewModel(val galveVanRepository: GalveVanRepository) : ViewModel(),
    MasterclassListener, GalveVanCallbacks, GalveVanView,PracticeClickListener {

    /**
     * Replaced as a whole on each successful landing load, and the Success result wraps this same
     * list instance.
     */
    var lessons: MutableList<Any> = ArrayList()


    private val pendingResult = MutableLiveData<RequestResult<Any>>()

    internal val _groupsResult = MutableLiveData<RequestResult<Any>>()
    val groupsResult: LiveData<RequestResult<Any>>
        get() = _groupsResult

    internal val _selectedGroupLiveData = MutableLiveData<Group>()
    val selectedGroupLiveData: LiveData<Group>
        get() = _selectedGroupLiveData

    private var selectedGroup : Group?= null

    internal val _selectGroupResult = MutableLiveData<RequestResult<Any>>()
    val selectGroupResult: LiveData<RequestResult<Any>>
        get() = _selectGroupResult

    val landingScreenResult = MutableLiveData<RequestResult<Any>>()

    val mcSelectedCategory = MutableLiveData<MCSuperGroup?>()

    /**
     * Each new category value swaps in a fresh paged source; when the value is null the lambda
     * yields no source, so no new paging data is emitted.
     */
    val groupLessons: LiveData<PagingData<Any>> = mcSelectedCategory.switchMap { mcSuperGroup ->
        mcSuperGroup?.let {
            // The filter "live,upcoming" and the unlocked flag are fixed here, and cachedIn keeps
            // already loaded pages while the ViewModel lives, so a new collector gets them without
            // refetching.
            loadLessons("live,upcoming", it.id, true).cachedIn(viewModelScope)
        }
    }
    internal val _reminderResult = MutableLiveData<RequestResult<Lesson>>()
    val reminderResult: LiveData<RequestResult<Lesson>>
        get() = _reminderResult

    val popupShown = MutableLiveData<Boolean>()
    val referrer = MutableLiveData<String>()

    /**
     * Missing lesson fields become "NA". The headline reads reminderFlag, so building the event
     * after setReminder has updated the lesson gives "Reminder set" when the flag is true and
     * "Reminder reset" when it is false.
     */
    private fun buildLessonEvent(lesson: Lesson): DetailPageText {
        val lessonEvent = DetailPageText()
        lessonEvent.tagline = lesson.mcSeriesId ?: "NA"
        lessonEvent.badge = lesson.mcSeriesName ?: "NA"
        lessonEvent.heroImage = lesson._id ?: "NA"
        lessonEvent.price = lesson.properties.name ?: "NA"
        lessonEvent.discount = "Study Lesson"
        lessonEvent.headline = if (lesson.reminderFlag) {
            "Reminder set"
        } else {
            "Reminder reset"
        }
        // The caption is set only when the first target exists and has a non-empty title;
        // otherwise the event keeps its default caption.
        val targets = lesson.properties.targets
        if (!targets.isNullOrEmpty()) {
            if (!targets[0].title.isNullOrEmpty()) {
                lessonEvent.caption = targets[0].title.orEmpty()
            }
        }
        return lessonEvent
    }

    private var currentGroup: Group? = null

    /**
     * Backed by the private field that setCurrentGroup writes.
     */
    override fun getCurrentGroup(): Group? = currentGroup

    /**
     * A null filter or category becomes an empty string, and paging starts at 0.
     */
    private fun loadLessons(
        filter: String?,
        selectedCategory: String?,
        unlockedStatus: Boolean
    ): LiveData<PagingData<Any>> {
        return galveVanRepository.repository.pagedLessons(
            filter.orEmpty(), 0,
            selectedCategory.orEmpty(), unlockedStatus
        )
    }

    /**
     * Selecting a lesson sends a reminder request for it rather than opening it.
     */
    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }


    /**
     * Runs only while no category is chosen. It takes the first GenericModel in data and uses its
     * first element if that element is an MCSuperGroup; otherwise the category stays null and no
     * lessons load. It must run on the main thread because it assigns value.
     */
    fun selectCategoryFromData(data: List<Any>) {
        if (mcSelectedCategory.value == null) {
            data.firstOrNull { it -> it is GenericModel<*> }?.let {
                (it as? GenericModel<*>)?.let { model ->
                    if (!model.mutableList.isNullOrEmpty()) {
                        mcSelectedCategory.value = model.mutableList?.get(0) as? MCSuperGroup
                    }
                }
            }
        }
    }

    /**
     * Writes the same referrer LiveData as setReferrer.
     */
    override fun onPracticeClicked(referrer: String) {
        this.referrer.value = referrer
    }

    override fun setReferrer(referrer: String) {
        this.referrer.value = referrer
    }

    override fun dismiss() {
        // Records that the popup was dismissed.
        popupShown.value=true
    }

    fun getLandingScreenData(
        request: LandingScreenRequest
    ){
        viewModelScope.launch {
            // the loading state is published before the request starts
            landingScreenResult.value = RequestResult.Loading<Any>("Loading...")
            try{
                // On failure landingScreenResult carries the error and lessons keeps its old
                // content.
                val data=galveVanRepository.getLandingPageData(request)
                // A null response becomes an empty list.
                lessons= data.orEmpty().toMutableList()
                landingScreenResult.value = RequestResult.Success(lessons)
            }catch (e:Exception){
                landingScreenResult.value = RequestResult.Error(e)
            }
        }
    }


    /**
     * Any exception from preload is caught and produces no result for the view.
     */
    fun increaseTalneVikIntroPopupShownCountForRalraLio() {
        viewModelScope.launch {
            try{
                galveVanRepository.preload()
            }catch (e:Exception){

            }
        }
    }


    override fun onSuperGroupSelected(item: MCSuperGroup, index: Int) {
        // The index is ignored; the new category restarts the paged lesson load.
        mcSelectedCategory.value = item
    }

    override fun refresh() {
    }

    /**
     * The flow sets Loading when collection starts, sets Error if it throws, and sets Success for
     * each emitted response.
     */
    fun loadGroups() {
        viewModelScope.launch {
            galveVanRepository.getGroupListData()
            .onStart {
                    _groupsResult.value = RequestResult.Loading("")
            }
            .catch { exception->
                Log.e("TAG", "loadGroups: ${exception.message}", )
                _groupsResult.value = RequestResult.Error(exception)
            }
            .collect { groupDataResponse ->
                _groupsResult.value = RequestResult.Success(groupDataResponse)
                // After each response the repository's selected group is read and published.
                _selectedGroupLiveData.value = galveVanRepository.getSelectedGroup()
            }
        }
    }

    override fun setCurrentGroup(group: Group?) {
        // Only this field is used by getCurrentGroup; selectedGroup is a separate field.
        currentGroup = group
    }
    fun trackReminderEvent(context: Context, updatedLesson: Lesson) {
        AnalyticsRouter.trackEvent(
            MasterclassRemindMeClickedEvent(
                buildLessonEvent(updatedLesson)
            ), context
        )
    }

    /**
     * Errors and emitted values are passed to handler objects that receive this ViewModel, while
     * the Loading state is set here on start.
     */
    fun postUserSelectedGroup(selectGroupRequest : SelectGroupRequest) {
        viewModelScope.launch {
            galveVanRepository.postUserSelectedGroup(selectGroupRequest)
                .onStart {
                    _selectGroupResult.value = RequestResult.Loading("")
                }
                .catch (PostGroupErrorHandler(this@GalveVanViewModel))
                .collect (GroupResultCollector(this@GalveVanViewModel))
        }
    }

    /**
     * Uses postValue, so updates are queued to the main thread. The flag becomes true only if the
     * response is non-null, success is true and details.reminderFlag is true; any other response
     * sets it false. The same Lesson instance is changed in place and emitted. If the call throws,
     * Error is posted and the flag stays unchanged.
     */
    fun setReminder(item: Lesson) {
        viewModelScope.launch {
            _reminderResult.postValue(RequestResult.Loading(null))
            val params = ViewUtils.toRequestBody(
                ViewUtils.buildReminderBody(
                    item._id,
                    item.mcSeriesId
                )
            )
            try {
                val response = galveVanRepository.repository.createReminder(params)
                // For example, success=true with reminderFlag=false gives false, and a null
                // response also gives false.
                val isReminderFlag = response?.success == true && response.details.reminderFlag
                item.reminderFlag = isReminderFlag
                _reminderResult.postValue(RequestResult.Success(item))
            } catch (ex: Exception) {
                _reminderResult.postValue(RequestResult.Error(ex))
            }
        }
    }

    /**
     * Stores the group in a field that nothing else in this class reads.
     */
    fun setSelectedGroup(group: Group?) {
        selectedGroup = group
    }

}
