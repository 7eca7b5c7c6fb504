/*
 * Loads a course day's details and its schedules from repositories inside viewModelScope, and
 * publishes each load as Loading, then Success or Error, through LiveData. It also acts as the
 * module and lesson click listener and turns clicks into LiveData events for the screen.
 * loadDateDetails must run before loadSchedulesForDate, because it stores the course id that the
 * schedule request uses. updateModuleDownloadState reuses the last successful schedules result and
 * publishes a refreshed list in updatedModuleList.
 */
package app.dailyplan

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.holder.LessonModuleClickListener
import app.course.listener.ModuleClickListener
import app.paging.SingleLiveEvent
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.DateDetailsRepository
import com.dornerio.tbapp.repo.repositories.StudyPlanSelectRepo
import kotlinx.coroutines.launch

class DailyPlanItemViewModel(resources: Resources) : ViewModel(), ModuleClickListener,
    LessonModuleClickListener {
    var expanded = false

    private val dailyPlanRepository = CourseRepo(resources)
    private val dateDetailsRepository = DateDetailsRepository()
    private val moduleDownloadRepository = SelvoLiaDashboardRepo(resources)
    private val scheduleRepository = StudyPlanSelectRepo(resources)


    val dateDetailsLiveData = MutableLiveData<RequestResult<Any>>()
    val schedulesLiveData = MutableLiveData<RequestResult<Any>>()

    private val cache = HashMap<String, Any>()
    /**
     * Stays null until loadDateDetails runs. Until then, loadSchedulesForDate sends an empty
     * string as the course id.
     */
    private var courseId: String? = null
    val indexLiveData = MutableLiveData<Int>()
    val clickTagFlow = SingleLiveEvent<String>()
    var selvoLiaLiveData: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
        private set
    val showComingSoonToast = MutableLiveData<Boolean>()
    val rescheduleInfo = MutableLiveData<String>()
    val updatedModuleList = MutableLiveData<RequestResult<Any>>()
    private val currentActivityLiveData = MutableLiveData<CurrentActivityData>()
    val lessonClickedLiveData = MutableLiveData<LessonSubModuleClickedBundle>()

    /**
     * viewModelScope runs on the main dispatcher, so assigning value here is allowed. A thrown
     * exception is printed and then published as Error, replacing the Loading state.
     */
    fun loadDateDetails(courseId : String, date : String?) {
        this.courseId = courseId
        viewModelScope.launch {
            try {
                dateDetailsLiveData.value = RequestResult.Loading(Unit)

                    val dateAndDetails =
                        dateDetailsRepository.getDateAndDetailsModule(courseId, date)
                    dateDetailsLiveData.value = RequestResult.Success(dateAndDetails)
            } catch (e: Exception) {
                e.printStackTrace()
                dateDetailsLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Follows the same Loading, then Success or Error sequence as loadDateDetails, but writes to
     * schedulesLiveData. For example, if it is called first, the request goes out with
     * courseId.orEmpty() == "".
     */
    fun loadSchedulesForDate(moduleFrom: String, moduleTo: String) {
        viewModelScope.launch {
            try {
                schedulesLiveData.value = RequestResult.Loading(Unit)

                    val schedules = scheduleRepository.getData2(moduleFrom, moduleTo, courseId.orEmpty(), false)
                    schedulesLiveData.value = RequestResult.Success(schedules)
            } catch (e: Exception) {
                e.printStackTrace()
                schedulesLiveData.value = RequestResult.Error(e)
            }
        }
    }

    override fun onScheduleCtaClicked() {

    }

    override fun onLessonModuleClicked(lessonSubModuleClickedBundle: LessonSubModuleClickedBundle) {
        lessonClickedLiveData.value = lessonSubModuleClickedBundle
    }

    /**
     * The bundle is stored in every case before the checks run, and the checks run in order. A
     * coming-soon module only shows the toast, even if it also has reschedule info. Otherwise, a
     * non-empty rescheduleInfo is shown. Only when neither applies is the click tag posted to
     * clickTagFlow.
     */
    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        selvoLiaLiveData = selvoLiaDashboardModuleBundle
        when {
            selvoLiaDashboardModuleBundle.isComingSoon -> showComingSoonToast.value =
                true
            selvoLiaDashboardModuleBundle.rescheduleInfo != "" -> rescheduleInfo.value =
                selvoLiaDashboardModuleBundle.rescheduleInfo
            else -> clickTagFlow.value = selvoLiaDashboardModuleBundle.clickTag
        }
    }

    override fun onViewMoreItemViewTypeClicked() {

    }

    /**
     * Does nothing unless the latest schedules result is Success. Its data is cast to
     * ArrayList<Any>. The repository work is subscribed on the IO scheduler, and the result is
     * delivered on the main thread, where assigning LiveData value is allowed.
     */
    fun updateModuleDownloadState() {
        val scheduleList = schedulesLiveData.value
        if (scheduleList is RequestResult.Success<*>) {
            val moduleList = scheduleList.data as ArrayList<Any>
            moduleDownloadRepository.updateModuleDownloadState(moduleList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onModuleDownloadStateUpdated, this::onDownloadError)
        }
    }

    private fun onModuleDownloadStateUpdated(moduleList: ArrayList<Any>) {
        updatedModuleList.value = RequestResult.Success(moduleList)
    }

    /**
     * A failure here leaves updatedModuleList holding its previous value.
     */
    private fun onDownloadError(throwable: Throwable) {

    }
}
