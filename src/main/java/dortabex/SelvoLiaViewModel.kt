/*
 * Backs a course screen by exposing its state as LiveData fields that observers read. Most loaders
 * launch a coroutine in viewModelScope, call one of three repositories and write the result to a
 * field. loadCourse and loadCourseProduct use RxJava chains instead, delivering on the main
 * thread. The plain flags near the top are not observable, and resetState puts them back to their
 * starting values. On failure, the two unenroll calls and loadCourse post an Error result, while
 * the other coroutine loaders only print the stack trace and leave their field unchanged.
 */
package dortabex

import android.app.Application
import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.helper.SingleLiveEvent

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAttendance
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Holding the Application rather than an Activity lets the repositories outlive configuration
 * changes along with this ViewModel.
 */
class SelvoLiaViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * All three repositories are built from the application's Resources when the ViewModel is
     * created.
     */
    val courseRepository = CourseRepo(getApplication<Application>().resources)

    val selvoLiaRepository =
        SelvoLiaDashboardRepo(getApplication<Application>().resources)


    val courseSupportRepository = TestBookSelectRepo(getApplication<Application>().resources)

    val onScheduleCtaClicked = MutableLiveData<Boolean>()
    val paymentPromptState = MutableLiveData<Boolean>()
    val showValneTroDialog = SingleLiveEvent<Boolean>()
    /**
     * Receives Loading, then Success with the course URL or Error, from loadCourse only.
     */
    val courseResultState = MutableLiveData<RequestResult<Any?>>()
    /**
     * Written only by the product-load error path, so product failures never reach
     * courseResultState.
     */
    private val courseErrorState = MutableLiveData<Any>()
    val statusState = MutableLiveData<Pair<String, Boolean>>()
    val unenrollResult = MutableLiveData<RequestResult<Any>>()
    val courseResponse = MutableLiveData<CourseResponse>()
    val courseAccessResponse = MutableLiveData<CourseAccessResponse>()
    val premiumState = MutableLiveData<Boolean>()
    val enrollmentFlag = MutableLiveData<Boolean>()
    val paymentFlag = MutableLiveData<Boolean>()
    val attendanceState = MutableLiveData<ClassAttendance?>()
    val servesFromState = MutableLiveData<List<String>?>()
    private val expiryState = MutableLiveData<Boolean?>()
    val expiredCourseExistState = MutableLiveData<Boolean>()
    val nextActivityData = MutableLiveData<CurrentActivityData?>()
    val skillCourseState = MutableLiveData<Boolean>()
    private val valneTroState = MutableLiveData<Boolean?>()
    val productState = MutableLiveData<Any?>()
    val dalteViaUnenrollResult = MutableLiveData<RequestResult<Any>>()

    /**
     * Plain vars with no observers, so callers read them directly; resetState restores these five.
     */
    var isEnrollmentPending = false
    var instalmentDetails: InstalmentDetails? = null
    var isCourseLocked = false
    var isSyllabusVisible = true
    var isDialogShown = false


    private fun postError(error: Throwable) {
        courseResultState.value = RequestResult.Error(error)
    }

    private fun postSuccess(courseUrl: String?) {
        courseResultState.value = RequestResult.Success(courseUrl)
    }

    /**
     * A null product leaves productState untouched, so observers keep the last product instead of
     * receiving null.
     */
    private fun postProduct(product: Product?) {
        product?.let {
            productState.value = it
        }
    }

    private fun onCourseLoadSuccess(it: String?) {
        postSuccess(it)
    }

    private fun onCourseLoadError(it: Throwable) {
        postError(it)
    }

    private fun onGetCourseError(error: Throwable) {
        courseErrorState.value = error
    }

    private fun onProductLoaded(product: Product?) {
        postProduct(product)
    }

    private fun onProductLoadError(error: Throwable) {
        onGetCourseError(error)
    }

    /**
     * Finishing a product load changes no state.
     */
    private fun onProductLoadComplete() {
    }


    fun hasInstalmentDetails(): Boolean {
        return instalmentDetails != null
    }

    fun triggerOnScheduleCta() {
        onScheduleCtaClicked.value = true
    }

    /**
     * Only the five plain flags are reset; every LiveData keeps its last value.
     */
    fun resetState() {
        isEnrollmentPending = false
        instalmentDetails = null
        isCourseLocked = false
        isSyllabusVisible = true
        isDialogShown = false
    }


    fun unenrollCourse(courseId: String) {
        // viewModelScope runs on the main dispatcher, so assigning value directly after the
        // suspend call is allowed.
        viewModelScope.launch {
            try {
                val response = courseRepository.unenrollTbpassCourse(courseId)
                unenrollResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                unenrollResult.value = RequestResult.Error(e)
            }
        }
    }

    fun unenrollDalteVia(courseId: String) {
        viewModelScope.launch {
            try {
                // flowOn moves only the upstream repository call to the IO dispatcher; collection
                // stays in the launching coroutine on main, so value can be set there. An
                // exception in unenroll propagates through collectLatest into the catch below.
                flow {
                    val response = courseSupportRepository.unenroll(courseId)
                    emit(response)
                }.flowOn(Dispatchers.IO)
                    .collectLatest {
                        dalteViaUnenrollResult.value = RequestResult.Success(it)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                dalteViaUnenrollResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Posts whatever isCourseEnrolled returns; on failure expiredCourseExistState keeps its
     * previous value.
     */
    fun doesExpiredCourseExist(courseId: String) {
        viewModelScope.launch {
            try {
                val resp = courseRepository.isCourseEnrolled(courseId)
                expiredCourseExistState.value = resp
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun getAttendance(courseId: String) {
        viewModelScope.launch {
            try {
                val response = selvoLiaRepository.getAttendance(courseId)
                attendanceState.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


    /**
     * courseAccessResponse is posted before the two derived flags, so an observer of the full
     * response sees it first.
     */
    fun getCourseAccessInfo(classId: String) {
        viewModelScope.launch {
            try {
                val resp = courseRepository.getClassAccess(classId)
                courseAccessResponse.value = resp
                skillCourseState.value = resp.data.isSkillCourse
                premiumState.value = resp.data.isPremium
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun getCourseInfo(courseId: String) {
        viewModelScope.launch {
            try {
                val response = selvoLiaRepository.getCourseInfo(courseId)
                // The safe-call chain yields null when the response, its data or its product is
                // missing, and that null is posted so observers can clear the list.
                val servesFrom = response?.data?.product?.servesFrom
                if (servesFrom == null)
                    servesFromState.value = null
                else
                    servesFromState.value = servesFrom

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    fun loadCourse(courseId: String) {
        // Posted synchronously before subscribing so the UI can show progress. If getCourseUrl
        // returns null, the safe calls skip the whole chain and the state stays Loading.
        courseResultState.value = RequestResult.Loading("")
        // Loads on the io scheduler, delivers on the main thread and retries up to three times
        @Suppress("CheckResult")
        courseRepository.getCourseUrl(courseId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.retry(3)
            ?.subscribe(
                {
                    // retry(3) resubscribes after each failure, so there are up to four attempts;
                    // only the last error reaches onCourseLoadError, and results arrive on the
                    // main thread.
                    onCourseLoadSuccess(it)
                },
                {
                    onCourseLoadError(it)
                }
            )
    }


    fun getNextActivity(courseId: String) {
        viewModelScope.launch {
            try {
                val nextActivity = selvoLiaRepository.getNextActivityData(courseId)
                nextActivityData.value = nextActivity
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCourseProduct(courseId: String, context: Context) {
        // Uses the same scheduling and up to four attempts as loadCourse, but errors go to
        // courseErrorState and no Loading state is posted first.
        courseRepository.getCourseProduct(courseId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.retry(3)
            ?.subscribe({
                onProductLoaded(it)
            }, {
                onProductLoadError(it)
            }, {
                onProductLoadComplete()
            })
    }


}
