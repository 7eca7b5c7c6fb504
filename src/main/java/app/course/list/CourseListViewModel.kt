package app.course.list

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import allcourses.adapter.ClassClickHandler
import app.course.pass2.ValneTroClickListener
import app.courses.CourseCardActions
import app.dashboard.CoursesTabRepo
import app.helper.SingleLiveEvent
import app.pass.NoticeActionListener
import app.status.MessageState
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.course.category.CourseCategoryRequest
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.resource_module.R
import java.net.UnknownHostException

/**
 * The courses of one category (CoursesCategoryFragment): loads them through the repo and reports
 * progress through requestState ("loading", then "loaded" or a failure state, as the courses tab
 * does). The list's rows call back here; each click is handed to the screen as a one-shot event.
 */
class CourseListViewModel(private val context: Application, private val repo: CoursesTabRepo) :
    AndroidViewModel(context), ClassClickHandler, CourseCardActions.CourseCardListener,
    NoticeActionListener, ValneTroClickListener {

    private val categoryData = MutableLiveData<ArrayList<Any>>()
    private val requestState = SingleLiveEvent<MessageState>()
    private val courseClick = SingleLiveEvent<Course>()
    private val enrolledClassClick = SingleLiveEvent<EnrolledClassData>()
    private val valneTroBuyNowClick = SingleLiveEvent<ValneTro>()
    private val valneTroPayment = SingleLiveEvent<ValneTro>()
    private val addMoreDaysClick = SingleLiveEvent<TestPassNoticeItem>()
    private val renewPassClick = SingleLiveEvent<TestPassNoticeItem>()

    /** Shared by the rows' nested lists, so scrolling reuses their item views. */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    private val disposables by lazy {
        io.reactivex.disposables.CompositeDisposable()
    }

    fun categoryData(): MutableLiveData<ArrayList<Any>> = categoryData
    fun requestState(): MutableLiveData<MessageState> = requestState
    fun courseClick(): MutableLiveData<Course> = courseClick
    fun enrolledClassClick(): MutableLiveData<EnrolledClassData> = enrolledClassClick
    fun valneTroBuyNowClick(): MutableLiveData<ValneTro> = valneTroBuyNowClick
    fun valneTroPayment(): MutableLiveData<ValneTro> = valneTroPayment
    fun addMoreDaysClick(): MutableLiveData<TestPassNoticeItem> = addMoreDaysClick
    fun renewPassClick(): MutableLiveData<TestPassNoticeItem> = renewPassClick
    fun recycledViewPool(): RecyclerView.RecycledViewPool = recycledViewPool

    fun fetchCategoryCourses(request: CourseCategoryRequest) {
        requestState.value = MessageState("loading")
        // load on the io scheduler, deliver on the main thread
        disposables.add(repo.fetchCoursesByCategory(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                requestState.value = MessageState("loaded")
                categoryData.value = it
            }, {
                handleError(it)
            })
        )
    }

    /**
     * A host lookup failure means no connectivity; any other error with a message is shown as that
     * message; a null error or message falls back to the no-internet string.
     */
    private fun handleError(e: Throwable?) {
        if (e is UnknownHostException) {
            requestState.value = MessageState("network_failed_state")
        } else if (e?.message != null) {
            requestState.value = MessageState(e.message as String, "request_failed_state")
        } else {
            requestState.value = MessageState("network_failed_state", context.getString(R.string.no_internet_connection))
        }
    }

    override fun onCourseClick(course: Course) {
        courseClick.value = course
    }

    override fun onClassClick(enrolledClassData: EnrolledClassData) {
        enrolledClassClick.value = enrolledClassData
    }

    /** An expired pass is renewed; one still running gets more days. */
    override fun onNoticeClicked(item: TestPassNoticeItem) {
        if (item.expired) renewPassClick.value = item else addMoreDaysClick.value = item
    }

    /** The notice's renew pass button (NoticeViewHolder) reports here: the pass is renewed. */
    override fun onNoticeDismissed(item: TestPassNoticeItem) {
        renewPassClick.value = item
    }

    /** Buying a pass is tracked, then its payment starts. */
    override fun onValneTroClick(view: View, valneTro: ValneTro) {
        valneTroBuyNowClick.value = valneTro
        valneTroPayment.value = valneTro
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
