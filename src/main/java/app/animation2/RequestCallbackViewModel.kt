/*
 * Holds the state for a request-callback flow on a goal page. It reads the stored mobile number
 * and display name from the landing repo, checks and trims numbers, fetches goal details, and
 * sends callback, curriculum-download and popup-seen calls through repos, exposing results as
 * LiveData and StateFlow. Per-goal history is kept in two preference stores: RequestCallbackPrefs
 * holds which goals were marked and each goal's booked request state, and AppPrefs holds a
 * per-goal popup shown count. canShowPopup reads both stores and markPopupShown writes both, while
 * postGoalId saves the booked state only after the network call returns without throwing.
 */
package app.animation2

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ProfessionalProfile
import app.analytics.events.RequestCallbackEvent
import app.analytics.events.ZaltetiaCallbackRequestedEvent
import app.paging.SingleLiveEvent
import app.prefs.AppPrefs
import app.repo.componentviewed.ComponentViewedRepo
import app.requestcallback.RequestCallbackPrefs
import app.requestcallback.state.RequestCallbackUiState
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.RequestCallbackEventAttributes
import com.dornerio.tbapp.models.misc.SharedPrefSuperRequestCallbackPopupShownData
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import goal.callback.ReqCallBackDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.event.PostComponentViewedUseCase

class RequestCallbackViewModel(
    private val obreDexLandingRepo: ObreDexLandingRepo,
    private val goalSubscriptionPageRepo: GoalSubscriptionPageRepo
) : ViewModel() {

    val mobileNumberLiveData = MutableLiveData<String>()
    val mobileNumberErrorLiveData = MutableLiveData<String>()
    val numberLiveData = MutableLiveData<String>()
    val numberErrorLiveData = MutableLiveData<String>()
    private val mutableUiState = MutableStateFlow(RequestCallbackUiState())
    val uiState: StateFlow<RequestCallbackUiState> = mutableUiState

    /**
     * Read once at construction. stripNumberPrefix rewrites it to 10 digits and clearMobileNumber
     * empties it. validateMobileNumber falls back to it when given an empty string.
     */
    private var mobileNumber = obreDexLandingRepo.getMobileNumber()
    private var landingInfo = obreDexLandingRepo.getDisplayName()

    private val animationState = MutableStateFlow(false)
    val animationFlow: StateFlow<Boolean> = animationState
    val goalInfoLiveData = MutableLiveData<ReqCallBackDataModel>()
    private val popupTriggerEvent = SingleLiveEvent<Boolean>()
    private val popupSeenRepo = PostComponentViewedUseCase(ComponentViewedRepo())
    val popupTrigger: SingleLiveEvent<Boolean>
        get() = popupTriggerEvent

    val currPdfLiveData = MutableLiveData<List<CurrPdf>>()

    /**
     * Field projection passed to fetchGoal, asking only for the goal id, curriculum and brochure
     * PDFs, title and icon. The string is rebuilt on each access.
     */
    private val goalRequestJsonString: String
        get() {
            val request = "{ \"goal\": { \"_id\": 1,\"currPdf\":1,\"brochurePdf\":1, \"properties\": { \"title\": 1, \"icon\": 1 } } }"
            return request
        }

    /**
     * An empty goalId returns without writing. Every stored entry whose goalId matches has its
     * count raised by one, and the list is saved after each match. If none matches, a new entry
     * with count 1 is appended and saved, so a goal's first display is recorded as 1.
     */
    private fun updateGoalPopupShownCount(goalId: String?) {
        var goalAvailable: Boolean = false
        if (goalId != null) {
            if (TextUtils.isEmpty(goalId)) return
            val sharedPrefData: MutableList<SharedPrefSuperRequestCallbackPopupShownData>? =
                AppPrefs.getSuperRequestCallbackPopupShownData()
            if (sharedPrefData?.isNotEmpty() == true) {
                for (data in sharedPrefData) {
                    if (data.goalId == goalId) {
                        goalAvailable = true
                        data.popupShownCount += 1
                        AppPrefs.saveSuperRequestCallbackPopupShownData(sharedPrefData)
                    }
                }
            }
            if (!goalAvailable) {
                sharedPrefData?.add(SharedPrefSuperRequestCallbackPopupShownData(goalId, 1))
                AppPrefs.saveSuperRequestCallbackPopupShownData(sharedPrefData)
            }
        }
    }

    /**
     * Adds the goal to the requested map, creating the map when prefs hold none, and then raises
     * its shown count. canShowPopup checks this map with containsKey, so once this has run for a
     * goal it returns false for that goal whatever the count is.
     */
    fun markPopupShown(goalId: String?) {
        goalId?.let {
            val currentMap = RequestCallbackPrefs.getRequestedGoals()
            if (currentMap == null) {
                val mapType = HashMap<String, Boolean>()
                mapType[it] = true
                RequestCallbackPrefs.setRequestedGoals(mapType)
            } else {
                currentMap[it] = true
                RequestCallbackPrefs.setRequestedGoals(currentMap)
            }
        }
        updateGoalPopupShownCount(goalId)
    }

    // The popup is hidden once the goal was requested or after it was shown three times
    fun canShowPopup(goalId: String): Boolean {
        var canShow = true
        RequestCallbackPrefs.getRequestedGoals()?.let { list ->
            if (list.containsKey(goalId)) {
                canShow = false
            }
        }
        val popupShownData: MutableList<SharedPrefSuperRequestCallbackPopupShownData>? =
            AppPrefs.getSuperRequestCallbackPopupShownData()
        // Only the first entry for goalId is checked because of the break. For example, a count of
        // 2 leaves canShow true and a count of 3 sets it false.
        popupShownData?.let { list ->
            if (list.isNotEmpty()) {
                for (data in list) {
                    if (data.goalId == goalId) {
                        if (data.popupShownCount >= 3) {
                            canShow = false
                        }
                        break
                    }
                }
            }
        }
        return canShow
    }

    /**
     * The argument is written into the state's mobileNum field, and handleGoalClick passes the
     * stored request's mobile number here. The state is switched to brochure mode with booking
     * flags cleared and the display name as studentName.
     */
    fun showDownloadBrochure(goalId: String?) {
        viewModelScope.launch {
            mutableUiState.update { state ->
                state.copy(
                    bookARequest = false,
                    requestBooked = false,
                    showBrochure = true,
                    mobileNum = goalId,
                    studentName = landingInfo
                )
            }
        }
    }

    /**
     * Sets the flag to true. Nothing in this class resets it to false.
     */
    fun animateReqCallback() {
        viewModelScope.launch {
            animationState.update { true }
        }
    }

    fun handleGoalClick(goalId: String) {
        // A goal counts as requested only when its stored state exists and has requestBooked true.
        // Otherwise the number is trimmed, which posts either the 10-digit number or an error.
        val isRequested = RequestCallbackPrefs.getRequestState(goalId)?.requestBooked == true
        if (isRequested) {
            val requestState = RequestCallbackPrefs.getRequestState(goalId)
            showDownloadBrochure(requestState?.mobileNum)
        } else {
            stripNumberPrefix()
        }
    }

    fun clearMobileNumber() {
        mobileNumber = ""
    }

    /**
     * On success goalInfoLiveData receives the title (empty when properties or title are missing),
     * the PDFs, the icon and the id. Any exception is only printed, so observers get no new value.
     */
    fun getGoalInfo(goalId: String) {
        viewModelScope.launch {
            try {
                val responseObj = goalSubscriptionPageRepo.fetchGoal(goalId, goalRequestJsonString)
                val goalModel = responseObj.data.goal
                val title = goalModel.goalProperties?.title ?: ""
                val currPdf = goalModel.currPdf
                val icon = goalModel.goalProperties?.icon


                goalInfoLiveData.value = ReqCallBackDataModel(
                    title, currPdf, icon, goalModel.goalId
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun isGoalRequested(goalId: String): Boolean {
        val isRequested = RequestCallbackPrefs.getRequestState(goalId)?.requestBooked == true
        return isRequested
    }

    fun showPopup() {
        popupTriggerEvent.value = true
    }

    // A 12-digit number is reduced to its last 10 digits; a 10-digit number is kept as it is
    fun stripNumberPrefix() {
        // A 12-digit number has its first two characters dropped, e.g. "919876543210" becomes
        // "9876543210"; a 10-digit number stays as it is. Any other length posts "Invalid Number"
        // and leaves mobileNumber unchanged.
        if (mobileNumber.length == 12 || mobileNumber.length == 10) {
            mobileNumber = mobileNumber.substring(mobileNumber.length - 10, mobileNumber.length)
            mutableUiState.update { state ->
                state.copy(
                    mobileNum = mobileNumber
                )
            }
            numberLiveData.value = mobileNumber
        } else
            numberErrorLiveData.value = "Invalid Number"
    }

    /**
     * Only length is checked, not whether the characters are digits. An empty argument checks the
     * stored number instead: with "9876543210" stored, that number is posted; an argument of
     * "12345" posts the error.
     */
    fun validateMobileNumber(validateMobileNumber: String) {
        if (validateMobileNumber.isEmpty()) {
            if (this.mobileNumber.length == 10) mobileNumberLiveData.value =
                this.mobileNumber else mobileNumberErrorLiveData.value = "Invalid Mobile Number"
        } else {
            if (validateMobileNumber.length == 10) mobileNumberLiveData.value = validateMobileNumber
            else mobileNumberErrorLiveData.value = "Invalid Mobile Number"
        }
    }

    /**
     * Replaces only mobileNum in the UI state, with no length check, unlike stripNumberPrefix and
     * postGoalId.
     */
    fun updateMobileNumber(mobileNumber: String) {
        mutableUiState.update { state ->
            state.copy(
                mobileNum = mobileNumber
            )
        }
    }

    fun setCurrPdfList(list: List<CurrPdf>) {
        currPdfLiveData.value = list
    }

    fun sendAnalyticsEvent(
        eName: String,
        goalTitle: String,
        goalId: String,
        instanceFrom: String,
        context: Context
    ) {
        // Arguments are positional: goal id, title, platform, source, then two fixed labels.
        val reqCallbackEventAttributes =
            RequestCallbackEventAttributes(
                goalId,
                goalTitle,
                "Android",
                instanceFrom,
                "onPageComponent",
                "GoalSubs"
            )
        AnalyticsRouter.trackEvent(RequestCallbackEvent(reqCallbackEventAttributes, eName), context)

        // The profile's name, company and job fields carry the goal id, goal title, source and a
        // fixed label for the second event.
        val profile = ProfessionalProfile()
        profile.firstName = goalId
        profile.lastName = goalTitle
        profile.company = instanceFrom
        profile.jobTitle = "OnPageComponent"
        AnalyticsRouter.trackEvent(ZaltetiaCallbackRequestedEvent(profile), context)
    }

    /**
     * Failures are caught and dropped, so the caller gets no signal either way.
     */
    fun postDownloadCurriculum(productType: String, productId: String, goalId: String) {
        viewModelScope.launch {
            try {
                obreDexLandingRepo.postDownloadCurriculum(goalId, productId, productType)
            } catch (e: Exception) {

            }
        }
    }

    fun postGoalId(
        goalId: String,
        mobileNum: String?,
        pageInfoId: String,
        component: String,
        pageInfoType: String
    ) {
        // A null number, or one whose length is not 10, returns without a call or an error. For
        // example, "919876543210" is ignored unless it has first been trimmed to "9876543210".
        if (mobileNum != null) {
            if (mobileNum.length == 10) {
                viewModelScope.launch {
                    try {
                        obreDexLandingRepo.postRequestACallBack(goalId, mobileNum, pageInfoId, component,pageInfoType)
                        // The updated state itself is saved to prefs, so later handleGoalClick and
                        // isGoalRequested calls see requestBooked true and this number. Because
                        // MutableStateFlow.update can rerun its lambda when another update races
                        // it, the save can run more than once.
                        mutableUiState.update { state ->
                            state.copy(
                                bookARequest = false,
                                requestBooked = true,
                                mobileNum = mobileNum
                            ).also { RequestCallbackPrefs.setRequestState(goalId, it) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Forwards to the use case with goalId passed second, ahead of popupType, and launches in
     * viewModelScope so the call is cancelled with the ViewModel.
     */
    fun postPopupSeen(screen: String, popupType: String, goalId: String) {
        viewModelScope.launch {
            popupSeenRepo.invoke(screen, goalId, popupType)
        }
    }

}
