/*
 * Holds screen state for a PDF feature. Coroutine calls to the repository passed into the
 * constructor fill languageResult and pdfResult with Loading, then Success or Error. Feedback goes
 * through an RxJava observable into feedbackResult. Coroutines run in viewModelScope and Rx
 * subscriptions are held in a CompositeDisposable, so both stop delivering once the ViewModel is
 * cleared. Results are written with setValue, which works because viewModelScope dispatches on the
 * main thread and the feedback chain observes on it.
 */
package app.quanorex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paging.SingleLiveEvent
import app.ui3.Event2
import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.tests.pdfLanguages.LanguageView
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import com.dornerio.tbapp.repo.repositories.RalbeDorRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.HashMap

class RalbeDorPDFViewModel(private val pypRepo: RalbeDorRepo) : ViewModel() {
    private val commonRepo: CommonFeedbackRepository = CommonFeedbackRepository()
    private val disposables = CompositeDisposable()
    private var pendingLoad = MutableLiveData<RequestResult<Any>>()
    private var targetSuperGroup = MutableLiveData<TargetSuperGroupResponse>()
    private var feedbackLoad = MutableLiveData<RequestResult<Any>>()
    private var pdfLoad = MutableLiveData<RequestResult<Any>>()
    private var subjectLoad = MutableLiveData<RequestResult<Any>>()
    private var languageLoad = MutableLiveData<RequestResult<Any>>()
    private var pdfIdLoad = MutableLiveData<RequestResult<Any>>()
    /**
     * Receives Loading, then Success or Error, for each getPDFfromResourceId call; only this class
     * can replace the LiveData object itself.
     */
    var pdfResult = MutableLiveData<RequestResult<Any>>()
        private set


    var languageResult = MutableLiveData<RequestResult<Any>>()
        private set

    var languageList: MutableList<Any> = ArrayList()

    /**
     * Starts as a default English entry until a caller assigns a chosen language.
     */
    var selectedLanguage: LanguageView = LanguageView(-1, "English", false, "")

    /**
     * Starts at -1, before any index is assigned.
     */
    var selectedIndex: Int = -1

    private var cacheable = true

    var pdfStateLiveData = MutableLiveData<Event2<PdfState>>()
        private set
    private val downloadLoad = MutableLiveData<RequestResult<Any>>()
    private val shareLoad = MutableLiveData<RequestResult<Any>>()
    private val deleteLoad = MutableLiveData<RequestResult<Any>>()
    private var eventChannel = SingleLiveEvent<String>()
    private var timestamp = MutableLiveData<Long>()
    private var loadingFlag = MutableLiveData<Boolean>()
    private var subject = MutableLiveData<String>()
    private var resultLoad = MutableLiveData<RequestResult<Any>>()
    private var cache = HashMap<Int, Int>()
    private var pageIndex: Int = -1

    private var retryCount: Int? = 0
    private var lastResourceId: String = ""


    /**
     * Receives either a Feedbacks object or the Throwable from a failed submit, so observers must
     * check the type of the value.
     */
    var feedbackResult = MutableLiveData<Any>()
        private set

    private fun onFeedbackSuccess(feedbacks: Feedbacks) {
        postFeedback(feedbacks)
    }

    private fun onFeedbackError(e: Throwable) {
        postError(e)
    }

    private fun postError(e: Throwable) {
        feedbackResult.value = e
    }

    private fun postFeedback(feedbacks: Feedbacks) {
        feedbackResult.value = feedbacks
    }

    /**
     * If the repository returns null, the safe calls skip the subscription and nothing is posted.
     * Otherwise the request runs on the IO scheduler and its result comes back on the main thread,
     * where the two handlers set feedbackResult. The disposable is kept so onCleared can cancel
     * it.
     */
    fun submitFeedback(feedbackRequestParams: FeedbackRequestParams) {
        val resultObservable = commonRepo.getFeedbackObservable(feedbackRequestParams)
        resultObservable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(::onFeedbackSuccess, ::onFeedbackError)
            ?.let { disposables.add(it) }
    }

    /**
     * Clearing disposables before super stops pending feedback callbacks from writing to
     * feedbackResult after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Sets Loading before the repository call so observers can show progress, then replaces it
     * with Success holding the result. Any Exception thrown by getQuanoRex becomes an Error
     * instead, and the job is cancelled together with viewModelScope.
     */
    fun getLang(type: String, Rid: String) {
        viewModelScope.launch {
            try {
                languageResult.value = RequestResult.Loading<Any>("Loading") as RequestResult<Any>
                val result = pypRepo.getQuanoRex(type, Rid)
                languageResult.value = RequestResult.Success(result) as RequestResult<Any>
            } catch (e: Exception) {
                e.printStackTrace()
                languageResult.value = RequestResult.Error<Any>(e) as RequestResult<Any>
            }
        }
    }
    /**
     * Follows the same Loading, then Success or Error sequence as getLang, but calls getPdf and
     * writes to pdfResult.
     */
    fun getPDFfromResourceId(type : String,Rid : String ) {
        viewModelScope.launch {
            try {
                pdfResult.value = RequestResult.Loading<Any>("Loading") as RequestResult<Any>
                val result = pypRepo.getPdf(type, Rid)
                pdfResult.value = RequestResult.Success(result) as RequestResult<Any>
            } catch (e: Exception) {
                e.printStackTrace()
                pdfResult.value = RequestResult.Error<Any>(e) as RequestResult<Any>
            }
        }
    }

    /**
     * Two-state marker for the PDF view, delivered wrapped in Event2 through pdfStateLiveData.
     */
    sealed class PdfState {
        object PdfStateIdle : PdfState()
        object PdfStateReady : PdfState()
    }
}
