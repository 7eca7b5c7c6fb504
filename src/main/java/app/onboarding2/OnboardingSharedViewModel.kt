/*
 * Holds the selection state shared by the onboarding screens and runs their network calls in
 * viewModelScope, publishing outcomes through LiveData as Loading, Success or Error. Add and
 * remove events keep a list of SelectedRvExam entries and the supergroup ids behind them.
 * fetchEnrolledTargets fills that list and enrolledTargetIds from the server. addDeleteTargets
 * sends the chosen ids together with those enrolled ids, so it depends on an earlier fetch.
 */
package app.onboarding2

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.dashboard.PageSuggestionResponse
import com.dornerio.tbapp.models.onboarding.models.AllExamCategoryItem
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ExamSelectionRepo
import examlist.ExamListItems
import app.onboarding.listeners.CategoryClickListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onboarding.models.ExamAddedEvent
import onboarding.models.ExamRemovedEvent
import onboarding.models.SelectedRvExam

class OnboardingSharedViewModel(private val resources: Resources) : ViewModel(),
    CategoryClickListener {
    val repo = OnboardingRepo(resources)
    val suggestionRepo = ExamSelectionRepo()
    private var searchJob: Job? = null

    val targetAddDeleteResult = MutableLiveData<RequestResult<Any>>()
    val searchLoading = MutableLiveData<Boolean>()

    val selectedExams      = MutableLiveData<List<Any>>()
    val selectedExamCount  = MutableLiveData<Int>()

    val doneSignal         = MutableLiveData<Any>()
    val enrollmentState    = MutableLiveData<Boolean>()

    /**
     * selectedExams is given this list by reference, so observers hold the same mutable list
     * rather than a snapshot.
     */
    var selectedItems: MutableList<Any> = mutableListOf()

    var selectedIds: MutableList<String> = mutableListOf()
        private set
    val searchResult                 = MutableLiveData<RequestResult<Any>>()
    val cancelResult                 = MutableLiveData<RequestResult<Any>>()
    val categoryClicked = MutableLiveData<OnboardingCategoryClickedEvent>()
    val allExamCategory = MutableLiveData<AllExamCategoryItem>()
    val loadingState               = MutableLiveData<Boolean>()
    val examListState              = MutableLiveData<ExamListItems>()
    /**
     * Cleared and refilled by each fetchEnrolledTargets call.
     */
    val enrolledTargetIds = mutableListOf<String>()
    val requestExamResult = MutableLiveData<RequestResult<Any>>()



    override fun onSuperGroupClicked(superGroup: OnboardingCategoryClickedEvent) {
        categoryClicked.value = superGroup
    }

    fun onExamAdded(event: ExamAddedEvent) {
        selectedItems.add(SelectedRvExam(event.examId).apply {
            title      = event.examName
            subtitle   = event.imgUrl
            superGroups  = event.superGroups
            isEnrolled = event.isState
            isState    = event.isEnrolled
        })
        // An id is added only when it is absent, so two exams in the same supergroup leave one
        // entry.
        event.superGroups?.forEach { info ->
            if (!selectedIds.contains(info.id)) selectedIds.add(info.id)
        }
        selectedExams.value     = selectedItems
        // This receives the event's position, not the size of selectedItems.
        selectedExamCount.value = event.position
    }

    fun onExamRemoved(event: ExamRemovedEvent) {
        // List.remove compares by SelectedRvExam equality, so an entry is removed only if this
        // newly built object equals the stored one.
        selectedItems.remove(SelectedRvExam(event.examId).apply {
            title      = event.examName
            subtitle   = event.imgUrl
            superGroups  = event.superGroups
            isEnrolled = event.isState
        })
        // The list is rebuilt from the remaining exams without onExamAdded's duplicate check. If
        // exams A and B both belong to supergroup g1, the result holds g1 twice.
        selectedIds = collectSuperGroupIds()
        selectedExams.value     = selectedItems
        selectedExamCount.value = event.position
    }

    fun signalDone() { doneSignal.value = true }

    private fun collectSuperGroupIds(): ArrayList<String> {
        val ids = ArrayList<String>()
        selectedItems.forEach { item ->
            if (item is SelectedRvExam) {
                item.superGroups?.forEach { info -> ids.add(info.id) }
            }
        }
        return ids
    }

    fun fetchEnrolledTargets() {
        viewModelScope.launch {
            try {
                // selectedItems is replaced before the id list is cleared. The cast below throws
                // for any item that is not a SelectedRvExam; the catch then leaves
                // enrolledTargetIds partly filled and selectedExams unposted.
                selectedItems = repo.mapStudentTargetItems(repo.getEnrolledTargets()).toMutableList()
                enrolledTargetIds.clear()
                selectedItems.forEach { exam ->
                    enrolledTargetIds.add((exam as SelectedRvExam).id)
                }
                selectedExams.value = selectedItems
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun searchExams(query: String, onlyPrivate: Boolean){
        // Only the newest job is kept. A second search does not cancel the first, and cancelSearch
        // then reaches only the second.
        searchJob = viewModelScope.launch {
            try {
                searchResult.value = RequestResult.Loading("loading")
                searchResult.value = RequestResult.Success(repo.getSearchTargetResponse(query, onlyPrivate) as Any)
            } catch (e: Exception) {
                // Rethrowing lets cancellation end the coroutine instead of being posted as an
                // Error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                searchResult.value = RequestResult.Error(e)
            }
        }
    }

    fun requestNewExam(examName: String){
        viewModelScope.launch {
            try {
                requestExamResult.value = RequestResult.Loading("Loading")
                val result = repo.postRequestNewExam(examName)
                requestExamResult.value = RequestResult.Success(result as Any)
            } catch (e: Exception) {
                e.printStackTrace()
                requestExamResult.value = RequestResult.Error(e)
            }
        }
    }


    fun addDeleteTargets(targetSelectedIDList: ArrayList<String>){
        viewModelScope.launch {
            try {
                targetAddDeleteResult.value = RequestResult.Loading("Loading")
                // enrolledTargetIds comes from the last fetchEnrolledTargets call, so it is empty
                // or partial if that call never ran or failed.
                val response = repo.postTargetsAddDelete(targetSelectedIDList, enrolledTargetIds)
                // A failed page suggestion lookup does not fail the target update
                try {
                    val suggestionResponse = suggestionRepo.getDashboardPageSuggestions()
                    handlePageSuggestion(suggestionResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Success is posted only after the suggestion step, so any preferences saved there
                // are already stored when observers react.
                targetAddDeleteResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                targetAddDeleteResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Cancels the running search started by searchExams, then posts the Loading value.
     */
    fun cancelSearch(){
        searchJob?.cancel()
        // Loading is posted to cancelResult rather than searchResult.
        cancelResult.value = RequestResult.Loading("Loading")
    }

    private fun handlePageSuggestion(response: PageSuggestionResponse) {
        if (response.success) {
            val pageInfo = response.data.pageInfo
            // Only a successful goalSelectionPage suggestion writes to AppPrefs.
            if (pageInfo.page == "goalSelectionPage") {
                // A goal id is saved only when exactly one id comes back. With ids ["g7"], g7 is
                // saved; with zero or two ids, only the page name is saved. The cast throws if the
                // entry is not a String, and the inner catch in addDeleteTargets absorbs that.
                if (pageInfo.ids.size == 1) {
                    AppPrefs.saveSelectedGoalId(pageInfo.ids[0] as String?)
                }
                AppPrefs.saveDashboardPageSuggestion(pageInfo.page)
            }
        }
    }


}
