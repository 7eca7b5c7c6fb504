package allcourses.adapter

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.course.pass2.ValneTroClickListener
import app.courses.CourseCardActions
import app.dashboard.CoursesTabRepo
import app.helper.SingleLiveEvent
import app.pass.NoticeActionListener
import app.status.MessageState
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.viewType.CouponItem
import com.dornerio.tbapp.network.RequestResult
import coupon.CouponClickListener
import kotlinx.coroutines.launch

/**
 * The all-courses tab (AllCoursesFragment): loads the dashboard part (pass notice and enrolled
 * courses) through the repo, then the full list built from what the repo stored, and rebuilds it
 * when a "view more" row or a subject chip is tapped. The rows call back here; each click is
 * handed to the screen as a one-shot event.
 */
class AllCoursesViewModel(application: Application, private val repo: CoursesTabRepo) :
    AndroidViewModel(application), CategoryViewModel, ClassClickHandler,
    CourseCardActions.CourseCardListener, NoticeActionListener, ValneTroClickListener, CouponClickListener {

    val viewStateLiveData = MutableLiveData<MessageState>()
    val resultLiveData = MutableLiveData<RequestResult<Any>>()
    val courseListLiveData = SingleLiveEvent<ArrayList<Any>>()
    val coursesResultLiveData = MutableLiveData<RequestResult<Any>>()
    val listLiveData = SingleLiveEvent<ArrayList<Any>>()
    val refreshLiveData = SingleLiveEvent<ArrayList<Any>>()
    val filteredLiveData = SingleLiveEvent<ArrayList<Any>>()
    val scrollLiveData = SingleLiveEvent<Int>()

    val enrolledClassLiveData = SingleLiveEvent<EnrolledClassData>()
    val courseClickLiveData = SingleLiveEvent<Course>()
    val tabChangeLiveData = SingleLiveEvent<Int>()
    val buyPassLiveData = SingleLiveEvent<ValneTro>()
    val paymentLiveData = SingleLiveEvent<ValneTro>()
    val addMoreDaysLiveData = SingleLiveEvent<TestPassNoticeItem>()
    val renewPassLiveData = SingleLiveEvent<TestPassNoticeItem>()
    val passUpdateLiveData = SingleLiveEvent<Any>()
    val itemsUpdateLiveData = SingleLiveEvent<Any>()

    private val disposables by lazy {
        io.reactivex.disposables.CompositeDisposable()
    }

    private var subjectIdSelected: String? = null
    private var positionSelected: Int = -1
    private var viewMorePosition: Int = -1

    /**
     * Loads the pass notice and enrolled courses; once they are shown, courseListLiveData asks the
     * screen for the rest (reloadCourses).
     */
    fun fetchCourses() {
        resultLiveData.value = RequestResult.Loading(null)
        // load on the io scheduler, deliver on the main thread
        disposables.add(repo.getDashboardItems()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                resultLiveData.value = RequestResult.Success(it)
                courseListLiveData.value = it
            }, {
                resultLiveData.value = RequestResult.Error(it)
            })
        )
    }

    /** The full list: the stored sections plus the courses of the first subject tag. */
    fun reloadCourses() {
        coursesResultLiveData.value = RequestResult.Loading(null)
        viewModelScope.launch {
            try {
                coursesResultLiveData.value = RequestResult.Success(ArrayList(repo.loadCourses()))
                viewStateLiveData.value = MessageState("loaded")
            } catch (e: Exception) {
                coursesResultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /** A tapped subject chip loads that subject's courses and scrolls to them. */
    fun setSelectedSubject(subjectId: String?) {
        subjectIdSelected = subjectId
        if (subjectId == null) return
        viewModelScope.launch {
            try {
                listLiveData.value = ArrayList(repo.loadCoursesBySubjectId(subjectId))
                scrollLiveData.value = repo.getItemCount()
            } catch (e: Exception) {
                coursesResultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getSelectedSubjectId(): String? = subjectIdSelected

    fun setSelectedPosition(position: Int) {
        positionSelected = position
    }

    fun setViewMoreClickedPosition(position: Int) {
        viewMorePosition = position
    }

    /** Shows every complete-preparation course. */
    fun onViewMoreCompleteCoursesClicked() {
        refreshLiveData.value = repo.buildCompleteModeItems()
    }

    /** Shows every course of the selected subject. */
    fun onViewMoreSubjectTagsClicked() {
        refreshLiveData.value = repo.buildEnrolledModeItems()
    }

    /** The subject-count footer shows every subject tag. */
    fun onViewMoreSubjectsClicked() {
        filteredLiveData.value = repo.buildPopularModeItems()
    }

    override fun onCourseClick(course: Course) {
        courseClickLiveData.value = course
    }

    override fun onClassClick(enrolledClassData: EnrolledClassData) {
        enrolledClassLiveData.value = enrolledClassData
    }

    /** An expired pass is renewed; one still running gets more days. */
    override fun onNoticeClicked(item: TestPassNoticeItem) {
        if (item.expired) renewPassLiveData.value = item else addMoreDaysLiveData.value = item
    }

    /** The notice's renew pass button (NoticeViewHolder) reports here: the pass is renewed. */
    override fun onNoticeDismissed(item: TestPassNoticeItem) {
        renewPassLiveData.value = item
    }

    /** Buying a pass is tracked, then its payment starts. */
    override fun onValneTroClick(view: View, valneTro: ValneTro) {
        buyPassLiveData.value = valneTro
        paymentLiveData.value = valneTro
    }

    /** Opens the coupon dialog for the pass. */
    override fun onApplyCouponClick(view: View?, coupon: CouponItem?) {
        passUpdateLiveData.value = coupon ?: Unit
    }

    /** Puts the pass back as it was before the coupon. */
    override fun onRemoveCouponClick(view: View?, coupon: CouponItem?) {
        itemsUpdateLiveData.value = coupon ?: Unit
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
