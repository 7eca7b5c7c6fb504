/*
 * Holds UI state shared by the lessons-explore screens as LiveData that screens observe and write
 * through the small setters. Feedbacks are fetched with RxJava on an IO thread and delivered on
 * the main thread into one LiveData that carries either the result or the error. setReminder runs
 * in viewModelScope: it reads three WhatsApp opt-in flags from shared preferences, calls the
 * remind-me API, and on success posts a popup decision and may opt the user in.
 */
package app.lessons2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import com.dornerio.tbapp.repo.repositories.MasterclassRepository
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import kotlinx.coroutines.launch

class LessonsExploreSharedViewModel: ViewModel() {
    val searchTextLiveData = MutableLiveData<String>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val entityIdLiveData = MutableLiveData<String>()

    val reminderSetLiveData = MutableLiveData<Boolean>()

    val waPopupLiveData = MutableLiveData<Boolean>()

    val remindMeRepo = MasterclassRepository()

    private val feedbackRepo = CommonFeedbackRepository()
    /**
     * Built lazily on first use by setReminder or updateWeldeZo, so a screen that never sets a
     * reminder never constructs it.
     */
    private val weldeZoRepo: WeldeZoRepo by lazy {
        WeldeZoRepo()
    }

    private fun updateWeldeZo(optin: Boolean) {
        viewModelScope.launch {
            weldeZoRepo.updateWeldeZo(optin)
        }
    }

    /**
     * Typed Any because it holds either a Feedbacks result or the Throwable from a failed fetch,
     * so observers must check the type.
     */
    val feedbacksLiveData = MutableLiveData<Any>()

    val showPopUp = MutableLiveData<WhatsappTextTriple?>(null)

    private fun postError(throwable: Throwable) {
        feedbacksLiveData.value = throwable
    }

    private fun postFeedbacks(feedbacks: Feedbacks) {
        feedbacksLiveData.value = feedbacks
    }

    fun startLoading() {
        loadingLiveData.value = true
    }


    fun markReminderSet() {
        reminderSetLiveData.value = true
    }

    fun setEntityId(entityId: String) {
        entityIdLiveData.value = entityId
    }

    /** The entity the student marked or unmarked last (on the video screen), with its new state. */
    val markedStateLiveData = MutableLiveData<Pair<String, Boolean>>()

    /** Flips the marked state of a course's entity; wasMarked is its state before the toggle. */
    fun updateMarkedState(entityId: String, courseId: String?, wasMarked: Boolean, entityType: String) {
        // Only the entity id and the inverted flag are published; for example, wasMarked false
        // posts (entityId, true).
        markedStateLiveData.value = Pair(entityId, !wasMarked)
    }

    fun showWaPopup() {
        waPopupLiveData.value = true
    }

    fun setSearchText(string: String) {
        searchTextLiveData.value = string
    }

    fun fetchFeedbacks(feedbackRequestParams: FeedbackRequestParams) {
        // observeOn(mainThread) is required because postFeedbacks and postError use setValue,
        // which must run on the main thread.
        feedbackRepo.getFeedbackObservable(feedbackRequestParams)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe (
                { feedbacks -> postFeedbacks(feedbacks) },
                { throwable -> postError(throwable) }
            )
    }

    fun setReminder(id : String, mcSeriesId : String, skipWapopup: Boolean, popupText: String?) {
        viewModelScope.launch {
            val weldeZo = weldeZoRepo.getGlobalWAOptInFromSharedPrefs()
            val shouldShowWAPopUp = weldeZoRepo.getMasterclassWAPopUpStatusFromSharedPrefs()
            val mobileVerified = weldeZoRepo.getMobileVerifiedFromSharedPrefs()

            val user = ViewUtils.toRequestBody(ViewUtils.createRemindMeMap(id, mcSeriesId))
            // An exception from remindMe is caught and dropped, so a failed request leaves
            // showPopUp and the opt-in unchanged.
            try {
                val remindMeModel = remindMeRepo.remindMe(user)

                if (remindMeModel != null && remindMeModel.success) {
                    // Both flags need the popup allowed, no skip, no existing opt-in and a
                    // verified mobile; for example, all four met gives true. The text flag is
                    // false whenever the popup is allowed and the user has not opted in, otherwise
                    // it is true only with no skip and a verified mobile.
                    val mcPopupDecision = if (shouldShowWAPopUp && !skipWapopup && !weldeZo && mobileVerified) true else false
                    val mcPopupTextDecision = if (shouldShowWAPopUp && !weldeZo)false else !skipWapopup && mobileVerified

                    // postValue is used so the value can be set from the coroutine without relying
                    // on which thread it resumes on.
                    showPopUp.postValue(WhatsappTextTriple(mcPopupDecision, popupText,mcPopupTextDecision))

                    // Opting the user in runs as its own coroutine only when they were not opted
                    // in already, did not skip, and have a verified mobile.
                    if (weldeZo == false && !skipWapopup && mobileVerified)
                        updateWeldeZo(true)
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
