/*
 * Holds the state of an analysis screen and exposes it as LiveData for the screen to observe.
 * Coroutine calls to the analysis repository and the products repository publish RequestResult
 * values; only the module-details call posts Loading first. Feedback goes through an RxJava chain
 * that does its work on the io scheduler and delivers on the main thread. A module click stores
 * the clicked bundle before posting its tag. Practice questions are pushed through a
 * SingleLiveEvent.
 */
package app.cytano.analysis

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.CytaNoAnalysisRepo
import app.helper.SingleLiveEvent
import app.course.listener.ModuleClickListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.ixbeVex.model.NextActivity
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import kotlinx.coroutines.launch

class CytaNoAnalysisViewModel (
    private val repository: CytaNoAnalysisRepo,
    private val courseRepo: CourseRepo,
) : ViewModel(), ModuleClickListener {

    private val moduleRepository = ProductsRepo()
    private val feedbackRepository = CommonFeedbackRepository()
    /**
     * Written only by onModuleClicked; outside code can observe it but cannot replace the LiveData
     * instance.
     */
    var clickTag: MutableLiveData<String> = MutableLiveData()
        private set
    private var selvoLiaModuleBundle = SelvoLiaModuleBundle()
    /**
     * getAnalysis posts Success holding a CytaNoResponses or Error holding the thrown exception;
     * it never posts Loading.
     */
    private var practiceResponsesResult = MutableLiveData<RequestResult<Any>>()
    private val moduleDetailsResult = MutableLiveData<RequestResult<Any>>()
    private var practiceQuestions = SingleLiveEvent<CytaNoQuestion>()
    /**
     * Holds either a Feedbacks or a Throwable, so observers must check the type of each value.
     */
    private var feedbackResult =  MutableLiveData<Any>()


    private var activityResult =  MutableLiveData<Any>()
    private val nextActivityResult:MutableLiveData<NextActivity> = MutableLiveData()


    fun getSelvoLiaLiveData(): SelvoLiaModuleBundle {
        return selvoLiaModuleBundle
    }

    /**
     * Runs on viewModelScope, so the request is tied to this ViewModel's lifetime and the LiveData
     * is written from the main thread.
     */
    fun getAnalysis(classId : String, practiceId:String, cytaNoResponses: CytaNoResponses, fetchSolution: Boolean ){
        viewModelScope.launch {
            try {
                // The repository result is cast to CytaNoResponses; a wrong type throws
                // ClassCastException, which the catch turns into an Error result.
                val practiceResponses = getRepository().getAnalysis(classId, practiceId,cytaNoResponses, fetchSolution)
                publishPracticeResponses(practiceResponses as CytaNoResponses)
            }catch (e : Exception){
                publishPracticeError(e)
            }
        }
    }

    fun getEntitiyDetails(moduleId : String, courseId : String , projection : String){
        viewModelScope.launch {
            try {
                // Loading is posted before the request starts, so observers can show progress
                // until Success or Error replaces it.
                getModuleDetailsResult().value = RequestResult.Loading("loading")
                val entityDetails =
                    moduleRepository.getCourseEntitySpecificResponseWithSafeProductAPI(
                        courseId, moduleId, projection, ""
                    )
                // A ClassCastException from the cast lands in the catch, the same as a failed
                // request; only the response's data field is published.
                publishModuleDetails((entityDetails as CourseModuleResponse).data)
            }catch (e : Exception){
                getModuleDetailsResult().value = RequestResult.Error(e)
            }
        }
    }

    private fun publishModuleDetails(data: CourseModuleDetailsData) {
        moduleDetailsResult.value = RequestResult.Success(data)
    }

    fun getModuleDetailsResult(): MutableLiveData<RequestResult<Any>>{
        return moduleDetailsResult
    }

    fun getFeedbackLiveData(): MutableLiveData<Any> {
        return feedbackResult
    }

    fun getActivityLiveData(): MutableLiveData<Any> {
        return activityResult
    }


    /**
     * If getFeedbackObservable returns null, the safe calls skip the whole chain and nothing is
     * posted to feedbackResult.
     */
    fun submitFeedback(feedbackRequestParams: FeedbackRequestParams ){
        feedbackRepository.getFeedbackObservable(feedbackRequestParams)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                 publishFeedback(it)
            }, {
                publishFeedbackError(it)
            })
    }

    private fun publishFeedbackError(e: Throwable) {
        feedbackResult.value = e
    }

    private fun publishFeedback(feedbacks: Feedbacks) {
        feedbackResult.value = feedbacks
    }


    private fun publishPracticeError(e: Throwable) {
        // The stack trace is logged before the Error result is posted.
        e.printStackTrace()
        practiceResponsesResult.value = RequestResult.Error(e)
    }

    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        // The bundle is stored before clickTag is set so observers reacting to the tag can read it
        // through getSelvoLiaLiveData.
        selvoLiaModuleBundle = selvoLiaDashboardModuleBundle
        clickTag.value = selvoLiaDashboardModuleBundle.clickTag
    }

    override fun onViewMoreItemViewTypeClicked(){}

    override fun onScheduleCtaClicked(){
    }

    private fun publishPracticeResponses(practiceResponses: CytaNoResponses) {
        practiceResponsesResult?.value = RequestResult.Success(practiceResponses)
    }

    fun getPracticeResponsesResult(): MutableLiveData<RequestResult<Any>> {
        return practiceResponsesResult
    }

    fun getNextActivityResult(): MutableLiveData<NextActivity> {
        return nextActivityResult
    }

    fun getPracticeQuestionsLiveData() : SingleLiveEvent<CytaNoQuestion> = practiceQuestions

    /**
     * Assigns the value directly, so callers go through this method rather than holding the event
     * themselves.
     */
    fun publishPracticeQuestion(question:CytaNoQuestion) {
        this.practiceQuestions.value = question
    }

    /**
     * getAnalysis reaches the repository through this getter rather than through the field.
     */
    fun getRepository(): CytaNoAnalysisRepo {
        return repository
    }
}
