/*
 * Holds the state for a masterclass series screen: categories, the selected category, the series
 * list and a single-lesson reminder result, each exposed as LiveData wrapping RequestResult. Fetch
 * methods post Loading, call the repository inside viewModelScope, then post Success or Error. The
 * series fetches also keep a working copy in items, which insertCategoriesIntoList and
 * replaceLesson edit and republish. Setting a reminder, directly or through onLessonSelected,
 * reads three flags from WeldeZoRepo and calls createReminder. It may then post a popup triple and
 * opt the user in, and it swaps the updated lesson back into the list.
 */
package app.masterclass.ui3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.DetailPageText
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.api.MasterclassListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

open class AllMasterclassSeriesViewModel(private val repository: AllMasterclassSeriesRepo):ViewModel(),MasterclassListener
{
    // All categories of the class
    private var _categories: MutableLiveData<RequestResult<List<MCSuperGroup>>> = MutableLiveData()
    val categories: LiveData<RequestResult<List<MCSuperGroup>>>
        get() = _categories

    // Selected category
    val selectedGroup = MutableLiveData<MCSuperGroup>()

    // All series data will be updated in this list
    private var _seriesList: MutableLiveData<RequestResult<List<Any>?>> = MutableLiveData()
    val seriesList: LiveData<RequestResult<List<Any>?>>
        get() = _seriesList


    // All the series are stored in this list
    private var items: MutableList<Any>? = mutableListOf()


    private var _lessonResult = MutableLiveData<RequestResult<Lesson>>()
    val lessonResult: LiveData<RequestResult<Lesson>>
        get() = _lessonResult

    // Set Reminder
    val showPopUp = MutableLiveData<WhatsappTextTriple>(null)
    private val weldeZoRepo by lazy { WeldeZoRepo() }

    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }

    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {
        selectedGroup.value = item
    }

    fun fetchAllSeries(goalId: String?) {
        viewModelScope.launch {
            try {
                _seriesList.value = RequestResult.Loading(null)

                // A null goalId falls back to the selected group's id; if no group is selected, !!
                // throws, and the catch below posts that as Error.
                val id = goalId ?: selectedGroup.value?.id!!
                val result = repository.getAllSeriesList(id)

                items = result.toMutableList()
                updateList(items)
            } catch (e: Exception) {
                _seriesList.value = RequestResult.Error(e)
            }
        }
    }

    fun fetchSuperPurchasedSeries(goalId: String) {
        viewModelScope.launch {
            try {
                _seriesList.value = RequestResult.Loading(null)

                val result = repository.getAllSeriesListForPostPurchase(goalId)

                items = result.toMutableList()
                updateList(items)
            } catch (e: Exception) {
                _seriesList.value = RequestResult.Error(e)
            }
        }
    }

    fun fetchCategories(enrolled: Boolean, purchaseType: String) {
        viewModelScope.launch {
            _categories.value = RequestResult.Loading(null)
            try {
                val response = repository.getMCCategory(onlyOngoing = enrolled, type = purchaseType)
                // A null or empty list is reported as Error("No data"), not as Success with an
                // empty list.
                if (!response.isNullOrEmpty()) {
                    _categories.value = RequestResult.Success(response)
                } else {
                    _categories.value = RequestResult.Error(Exception("No data"))
                }
            } catch (e: Exception) {
                _categories.value = RequestResult.Error(e)
            }
        }
    }

    fun sendReminderAnalytics(context: Context, updatedLesson: Lesson) {
        AnalyticsRouter.trackEvent(
            MasterclassRemindMeClickedEvent(buildReminderEvent(updatedLesson)),
            context
        )
    }

    fun setReminder(item: Lesson) {
        viewModelScope.launch {
            _lessonResult.postValue(RequestResult.Loading(null))

            val weldeZo = weldeZoRepo.getGlobalWAOptInFromSharedPrefs()
            val shouldShowWAPopUp = weldeZoRepo.getMasterclassWAPopUpStatusFromSharedPrefs()
            val isVerified = weldeZoRepo.getMobileVerifiedFromSharedPrefs()
            // Stays false unless the call returns success, so a null or unsuccessful response
            // still posts Success with a lesson whose reminderFlag is false.
            var reminderStatus = false


            val body: RequestBody = ViewUtils.createRequestBody(ViewUtils.createReminderBody(item._id, item.mcSeriesId))
            try {
                val remind = repository.createReminder(body)

                if (remind != null && remind.success) {
                    reminderStatus = remind.details.reminderFlag

                    // True only when the popup is wanted, the lesson had no reminder, the global
                    // opt-in is off and the number is verified; for example, true, false, false,
                    // true gives true.
                    val whatsappScreenDueToGlobalOptInOn = shouldShowWAPopUp && !item.reminderFlag && !weldeZo && isVerified

                    // This is never true at the same time as the flag above, because it requires
                    // the negation of (popup wanted and not opted in); for example, weldeZo true
                    // with a verified, unreminded lesson gives true whatever the popup status.
                    val isDueToWhatsappGlobalOptIn = !(shouldShowWAPopUp && !weldeZo) && !item.reminderFlag && isVerified
                    showPopUp.postValue(
                            WhatsappTextTriple(whatsappScreenDueToGlobalOptInOn, item.properties.name, isDueToWhatsappGlobalOptIn)
                    )

                    // Opts the user in globally only when a reminder is newly set on a verified
                    // number and the global opt-in is off; the update runs in its own coroutine
                    // and is not awaited.
                    if (!weldeZo && !item.reminderFlag && isVerified) updateWeldeZo(true)
                }

                // item itself is left untouched; only the copy carries the new flag.
                val updatedLesson = item.copy(reminderFlag = reminderStatus)
                // Update live data
                _lessonResult.postValue(RequestResult.Success(updatedLesson))

                replaceLesson(updatedLesson)
            } catch (e: Exception) {
                _lessonResult.postValue(RequestResult.Error(e))
            }
        }
    }

    fun insertCategoriesIntoList() {

        // index is null only when items is null. For example, with ViewMoreModel at position 3 and
        // two entries added by addSeries, position 3 becomes the first entry and the second is
        // inserted at 4.
        val viewMore = items?.firstOrNull { it is ViewMoreModel }
        val index = items?.indexOf(viewMore)

        val categories = mutableListOf<Any>()
        repository.addSeries(categories)

        if (index != null) {
            categories.forEachIndexed { i, model ->
                if (i == 0) items?.set(index, model) else items?.add(index + i, model)
            }
            updateList(items?.toMutableList())
        }
    }

    private fun replaceLesson(lesson: Lesson) {

        // Only the first lessons block is updated
        items?.any {
            if (it is LessonsModel.Data) {
                val lessons = it.lessons

                val old = lessons.firstOrNull { m -> m._id == lesson._id }
                val index = lessons.indexOf(old)
                (lessons as MutableList<Lesson>)[index] = lesson
                return@any true
            }
            false
        }
        updateList(items?.toMutableList())
    }

    private fun buildReminderEvent(lesson: Lesson): DetailPageText {
        // This is the first target's title when targets is non-empty and that title is non-empty;
        // otherwise caption keeps its default.
        val controversialLabel = lesson.properties.targets?.takeIf {
            it.isNotEmpty() && it.first().title.isNullOrEmpty().not()
        }?.let { it.first().title }

        return DetailPageText().apply {
            // Each missing lesson field is sent as "NA".
            tagline = lesson.mcSeriesId ?: "NA"
            badge = lesson.mcSeriesName ?: "NA"
            heroImage = lesson._id ?: "NA"
            price = lesson.properties.name ?: "NA"
            discount = "Masterseries Global"
            // This reads the flag of the lesson passed in, so callers pass the updated lesson for
            // the headline to reflect the new reminder state.
            headline = if (lesson.reminderFlag) "Reminder set" else "Reminder reset"
            controversialLabel?.let {
                caption = it
            }
        }
    }
    /* Private Functions */

    private fun updateList(list: MutableList<Any>?) {
        // Sets value rather than posting it, so this must run on the main thread; the coroutines
        // in viewModelScope run there by default.
        _seriesList.value = RequestResult.Success(list)
    }

    private fun updateWeldeZo(isOptedIn: Boolean) {
        viewModelScope.launch {
            weldeZoRepo.updateWeldeZo(isOptedIn)
        }
    }
}
