/*
 * Fetches course data for a course screen and runs its actions: course URL, course with progress,
 * module list, goal pitch card, next activity, pass offers, enrolment and module registration.
 * RxJava requests are subscribed on the io scheduler and observed on the main thread, and
 * coroutine work runs in viewModelScope, so LiveData values are set on the main thread with
 * setValue. Results go into public LiveData fields that the screen observes. Several of these
 * fields are typed Any and receive either a result or a Throwable, so observers must check the
 * type. Every Rx subscription is added to one CompositeDisposable, which onCleared empties.
 */
package app.course.unpurchased

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui3.Event2
import app.paging.SingleLiveEvent
import app.search.SearchClickBody
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.course.demo.DemoRegisteredResponse
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.course.overview.CourseOverview
import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress
import com.dornerio.tbapp.models.misc.PaymentResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.CourseModuleListRepository
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import kotlinx.coroutines.launch
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * The id passed here is the course used by fetchCourseList, fetchCourseOverview and the module
 * list request, while other methods take a course id as an argument; courseDemoRepo serves goal
 * details and module list building.
 */
class CourseViewModel(
    private val repo: CourseRepo,
    private val id: String,
    private val courseDemoRepo: CourseModuleListRepository
) : ViewModel() {
    val courseLiveData: MutableLiveData<Any> = MutableLiveData()
    val courseOverviewLiveData: MutableLiveData<Any> = MutableLiveData()
    val enrollLiveData: MutableLiveData<Any> = MutableLiveData()
    val successLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val tbPassLiveData: MutableLiveData<Any> = MutableLiveData()
    val courseResultLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val paymentLiveData: MutableLiveData<PaymentResponse> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val goalIdLiveData: MutableLiveData<String> = MutableLiveData()
    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    /** True when the buyer's mobile number must be verified before payment starts. */
    val mobileVerificationRequired = MutableLiveData<Boolean>()
    /** A message for the course screen to show as an error. */
    val errorMessage = MutableLiveData<String>()

    private val demoRegisteredLiveData: MutableLiveData<DemoRegisteredResponse> =
        MutableLiveData<DemoRegisteredResponse>()

    private var currentCourseId: String = ""
    /**
     * Created on first use; clearing it disposes any request still running, so no callback sets
     * LiveData after the view model is gone.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Gets Loading, then Success or Error, for the module list built in loadModuleList; a failure
     * of the first fetch in fetchModuleList also lands here as Error.
     */
    val getModuleList: MutableLiveData<Event2<RequestResult<Any>>> =
        MutableLiveData<Event2<RequestResult<Any>>>()
    val courseResponseLiveDataValue: MutableLiveData<CourseResponse> =
        MutableLiveData<CourseResponse>()
    val nextActivityLiveData: MutableLiveData<NextActivityData?> =
        MutableLiveData<NextActivityData?>()
    val registerModuleResponseMLD: MutableLiveData<RequestResult<Any>> =
        MutableLiveData<RequestResult<Any>>()
    val syriLinPitchItems: SingleLiveEvent<SyriLinCardPitchItem?> =
        SingleLiveEvent<SyriLinCardPitchItem?>()
    /** The bookmark state of the video the course screen shows. */
    val bookmarkLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /** The stream URL the course screen plays (a section that went live hands on its URL). */
    val videoUrlLiveData: MutableLiveData<String> = MutableLiveData()

    fun updateBookmark(bookmark: Boolean) {
        bookmarkLiveData.value = bookmark
    }

    fun loadVideo(url: String) {
        videoUrlLiveData.value = url
    }

    /** Reloads the course's classes with the student's progress. */
    fun refresh() {
        fetchCourseList()
    }

    fun fetchCourseId(courseId: String) {
        courseResultLiveData.setValue(RequestResult.Loading(""))
        // retry(3) resubscribes up to three more times after a failure, so the request can run
        // four times before postCourseError receives the last error.
        repo.getCourseUrl(courseId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.retry(3)
            ?.subscribe({ this.postCourseSuccess(it)}, {this.postCourseError(it)})
            ?.let { disposables.add(it) }
    }

    /**
     * Passes false for the flag that fetchModuleList sets from isNewDesign.
     */
    fun fetchCourseList() {
        val courseDemoResponse =
            repo.getCourseDemoWithProgress(id, false)
        courseDemoResponse
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { postCourseListSuccess(it) },
                { postCourseListError(it); }
            )
            ?.let { disposables.add(it) }
    }

    /**
     * A null enrollId does nothing. The first request returns the course demo and class progress
     * as one list, which loadModuleList turns into modules; that second request uses the
     * constructor id, not enrollId.
     */
    fun fetchModuleList(enrollId: String?, isNewDesign: Boolean) {
        enrollId?.let {
            repo.getCourseDemoWithProgress(it, isNewDesign)
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(
                    { loadModuleList(it, isNewDesign) },
                    { onEnrollListError(it) })
                ?.let { disposables.add(it) }
        }
    }

    private fun onEnrollListError(throwable: Throwable) {
        postModuleListError(throwable)
    }

    /**
     * A null goalId does nothing. On success the title, primary title, icon and curriculum PDF id
     * each fall back to an empty string when goalProperties or that field is null.
     */
    fun getGoalDetails(goalId: String?) {
        goalId?.let {
            viewModelScope.launch {
                try {
                    val paymentAPIResponse = courseDemoRepo.fetchGoal(goalId)
                    val payloadCurrPdf = paymentAPIResponse.data.goal.currPdf
                    syriLinPitchItems.value = SyriLinCardPitchItem(
                        goalId = paymentAPIResponse.data.goal.goalId,
                        goalName = paymentAPIResponse.data.goal.goalProperties?.title ?: "",
                        goalPrimaryName = paymentAPIResponse.data.goal.goalProperties?.primaryTitle
                            ?: "",
                        curriculum = payloadCurrPdf,
                        goalLogoUrl = paymentAPIResponse.data.goal.goalProperties?.icon ?: "",
                        pdfId = paymentAPIResponse.data.goal.goalProperties?.currPdf?.id ?: ""
                    )
                } catch (throwable: Exception) {
                    // Failures are only printed, so syriLinPitchItems does not emit on error.
                    print(throwable.message)
                }
            }
        }
    }

    /**
     * Both the offers and a failure are put into tbPassLiveData, so an observer must tell a
     * Throwable apart from a result.
     */
    fun fetchTbPass() {
        repo.getTbPassOffers()
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({ tbPassLiveData.value = it }, { tbPassLiveData.value = it })
            ?.let { disposables.add(it) }
    }

    /**
     * Fetches the course, then the student's class progress, one after the other, and asks the
     * repository for the next activity for entityId. If any step throws, the exception is dropped
     * and nextActivityLiveData keeps its previous value.
     */
    fun getNextActivityAccordingToEntity(entityId: String, courseId: String) {
        viewModelScope.launch {
            try {
                val courseDetails = repo.getCourseDemo(courseId)
                val studentProgress = repo.getStudentClassProgress(courseId)
                val nextActivity =
                    repo.getNextActivity(courseDetails, entityId, studentProgress, courseId)
                nextActivityLiveData.value = nextActivity
            } catch (throwable: Exception) {

            }
        }
    }

    /**
     * Loading is set before the request so the screen can show progress; notLastCTA follows
     * isNewDesign.
     */
    private fun loadModuleList(list: List<Any>, isNewDesign: Boolean) {

        getModuleList
            .setValue(Event2(RequestResult.Loading("Loading")))

        courseDemoRepo
            .getModuleList(
                id,
                getCourseDemoResponse(list),
                getClassProgress(list),
                notLastCTA = isNewDesign,
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { postModuleListSuccess(it) }, { postModuleListError(it) }
            )
            .let { disposables.add(it) }
    }


    /**
     * Expects the list from getCourseDemoWithProgress to hold a CourseDemoResponse at index 0, and
     * getClassProgress expects a ClassProgress at index 1. A shorter list or other types make the
     * cast or index throw.
     */
    private fun getCourseDemoResponse(list: List<Any>): Single<CourseDemoResponse> {
        return Single.just((list[0] as CourseDemoResponse))
    }

    private fun getClassProgress(list: List<Any>): Single<ClassProgress> {
        return Single.just((list[1] as ClassProgress))
    }

    private fun postCourseSuccess(it: String) {
        courseResultLiveData.setValue(RequestResult.Success(it))

    }

    private fun postCourseListSuccess(list: List<Any>) {
        errorLiveData.setValue(list)
    }

    private fun postCourseListError(it: Throwable) {
        errorLiveData.setValue(it)
    }

    private fun postModuleListSuccess(it: Any) {
        getModuleList.setValue(Event2(RequestResult.Success(it)))
    }

    private fun postModuleListError(it: Throwable) {
        getModuleList
            .setValue(Event2(RequestResult.Error(it)))
    }

    private fun postCourseError(it: Throwable) {
        courseResultLiveData.setValue(RequestResult.Error(it))
    }


    /**
     * successLiveData gets true on success and false on any error; reenrollCourse writes the same
     * field, so an observer cannot tell which of the two calls finished.
     */
    fun enrollCourse(courseId: String) {
        repo.enrollCourse(courseId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                {successLiveData.value = true},
                { successLiveData.value = false })
            ?.let { disposables.add(it) }
    }


    /**
     * Both the success and error callbacks are empty, so the click event is sent without any
     * result reaching the screen.
     */
    fun postEventClick(eventClickBody: SearchClickBody) {

        val disposable = repo.postEntityClickEvent(eventClickBody)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({ }, { })

        // This subscription is kept in disposables, as are those of the other requests.
        disposable?.let { disposables.add(it) }

    }

    /**
     * Any exception thrown by the activity is caught here and not passed on, so the caller gets no
     * sign of failure.
     */
    fun startPayment(activity: BasePaymentActivity, courseResponse: CourseResponse) {
        try {
            activity.startPayment(courseResponse)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * As in fetchTbPass, both the result and a Throwable go into enrollLiveData.
     */
    fun registerEnrollment(courseId: String) {
        repo.enrollNewBatch(courseId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({ enrollLiveData.value = it }, { enrollLiveData.value = it })
            ?.let { disposables.add(it) }
    }

    fun fetchCourse(courseId: String) {
        repo.getCourse(courseId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { courseResponseLiveDataValue.value = it },
                {
                    // Falls back to toString when the exception has no message, so the screen
                    // always gets some text.
                    errorMessage.value = it.message ?: it.toString()
                }
            )
            ?.let { disposables.add(it) }
    }

    fun reenrollCourse(courseId: String) {
        repo.reenrollCourse(courseId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({successLiveData.value = true}, { successLiveData.value = false })
            ?.let { disposables.add(it) }
    }

    /**
     * Uses the three-callback subscribe, so the source can emit more than once. Each
     * CourseResponse goes to courseLiveData and each CourseOverview goes to
     * courseOverviewLiveData, while any other item is ignored. An error goes to courseLiveData as
     * a Throwable, and completion does nothing.
     */
    fun fetchCourseOverview() {
        repo.getCourseWithOverview(id, "")
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { if (it is CourseResponse){
                    courseLiveData.value = it
                } else if (it is CourseOverview){
                    courseOverviewLiveData.value = it
                } },
                {courseLiveData.value = it},
                {  })
            ?.let { disposables.add(it) }

    }

    fun postRegisterModule(registerModuleBody: RegisterModuleBody){
        viewModelScope.launch {
            try {
                // Loading is set before the call so the screen can show progress while
                // registering.
                registerModuleResponseMLD.value = RequestResult.Loading("Registering...")
                // A new StudentsRepo is made on each call, and this local name hides the repo
                // field inside the block.
                val repo = StudentsRepo()
                val data = repo.postRegisterModule(registerModuleBody)
                // The module id from the request body is copied onto the response, so observers
                // know which module was registered.
                data.moduleId = registerModuleBody.mid
                registerModuleResponseMLD.value = RequestResult.Success(data)
            }catch (throwable: Exception){
                registerModuleResponseMLD.value = RequestResult.Error(throwable)
            }
        }
    }

    /**
     * Disposes the Rx subscriptions; coroutines in viewModelScope are cancelled by the ViewModel
     * itself when it is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
