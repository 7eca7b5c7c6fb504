/*
 * Holds the state of a passes page and turns adapter callbacks into observable values.
 * getPassesPageData fetches from the repository in viewModelScope and publishes Loading, then
 * Success with the list or Error, through passesResultLiveData. It also copies the list and the
 * repository's loaded flag into plain fields. getGoalTitle fetches a goal and stores its title in
 * a Compose state through setGoalTitle. The listener overrides write click text from string
 * resources onto the tapped pass or ValneTro item, then push it to the matching event or LiveData.
 */
package app.home.holders

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import app.dashboard.PassesRepo
import app.helper.SingleLiveEvent
import kotlinx.coroutines.launch
import listeners.PassesPageListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener

class PassesViewModel(val passesRepo: PassesRepo) : ViewModel(), PassViewListener,
    NoticeActionListener, PassActionListener, PassesPageListener {
    val passesResultLiveData = MutableLiveData<RequestResult<Any>>()
    var isPassesLoaded: Boolean = false
    var passesList: List<Any> = ArrayList()
    val infoLiveData = MutableLiveData<Any>()
    val valneTroLiveData = MutableLiveData<ValneTro>()
    val tbPassLiveData = MutableLiveData<TBPass>()
    val showNoticeLiveData = MutableLiveData<Boolean>()
    val showTestNoticeLiveData = MutableLiveData<Boolean>()
    val showCourseNoticeLiveData = MutableLiveData<Boolean>()
    val tbPassClickEvent = SingleLiveEvent<TBPass>()
    val valneTroClickEvent = SingleLiveEvent<ValneTro>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val passVisibleLiveData = MutableLiveData<Boolean>()
    val passesListLiveData = MutableLiveData<List<Any>>()

    /**
     * Starts empty, and only a successful goal fetch replaces it. A goal with null goalProperties
     * or a null title yields an empty string.
     */
    private val _goalTitleState: MutableState<String> = mutableStateOf("")

    fun getGoalTitle(goalId: String) {
        viewModelScope.launch {
            try {
                val res: GoalResponse = passesRepo.fetchGoal(goalId)
                val goaltitle = res.data.goal.goalProperties?.title ?: ""
                setGoalTitle(goaltitle)
            } catch (e: Exception) {
                // Failures leave the current title in place
            }
        }
    }

    fun setGoalTitle(title: String) {
        _goalTitleState.value = title
    }

    fun getPassesPageData(passIds: String) {
        viewModelScope.launch {
            try {
                // Loading goes out before the call so observers can show progress. passesList and
                // isPassesLoaded are set before Success, so code reading them on Success sees the
                // new values.
                passesResultLiveData.value = RequestResult.Loading("")
                passesList = passesRepo.getPassRepoData(passIds)
                isPassesLoaded = passesRepo.isLoaded
                passesResultLiveData.value = RequestResult.Success<Any>(passesList)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the fetch fails, both fields keep their previous values and only Error is
                // published.
                passesResultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    override fun onNoticeDismissed(testPassNoticeItem: TestPassNoticeItem) {
        showCourseNoticeLiveData.value = true
    }

    override fun onNoticeClicked(testPassNoticeItem: TestPassNoticeItem) {
        showTestNoticeLiveData.value = true
    }

    override fun onValneTroBuyClicked(view: View, valneTro: ValneTro) {
        // The item passed in is changed before it is emitted, so observers get this same instance
        // with clickText and module filled in.
        valneTro.clickText = view.context.getString(R.string.buy_course_pass)
        valneTro.module = "ValneTroStartsFromCard"
        valneTroClickEvent.value = valneTro
    }

    override fun onPassSelected(view: View, testPass: TBPass) {
        testPass.clickText = view.context.getString(R.string.buy_test_pass)
        tbPassClickEvent.value = testPass
    }

    override fun onPassAction(view: View, tbPass: TBPass) {
        tbPassLiveData.value = tbPass
    }
}
