/*
 * Feeds exam-selection data to the UI through five LiveData holders, each filled by a coroutine in
 * viewModelScope that calls OnboardingRepo. Most loaders first post Loading, then Success with the
 * repository result, or Error carrying the caught exception. The state search skips the Loading
 * step. Every holder is typed RequestResult<Any>, so observers must cast the data they receive.
 * Repeated calls each launch a new coroutine, and whichever finishes last sets the holder's final
 * value.
 */
package onboarding.examprep

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.onboarding2.OnboardingRepo

import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.StudentLocationRepo

import kotlinx.coroutines.launch

import io.reactivex.disposables.CompositeDisposable

class AllExamsViewModel(private val res: Resources) : ViewModel() {

    private var examPageData: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private var stateGroupData: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private var sortedStateSupergroups: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private var categoriesCount: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    /**
     * Built from the Resources given to the constructor; getRepository returns this same instance
     * to every loader.
     */
    private var repository: OnboardingRepo = OnboardingRepo(res)

    private var stateSearchResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private val requestRepository = StudentLocationRepo()

    private val helper by lazy {
        CompositeDisposable()
    }

    /**
     * Returns the mutable holder itself; the loaders below write through these getters rather than
     * the fields.
     */
    fun getExamPageData(): MutableLiveData<RequestResult<Any>> = examPageData

    fun getStateGroupData(): MutableLiveData<RequestResult<Any>> = stateGroupData

    fun getStateSearchResults(): MutableLiveData<RequestResult<Any>> = stateSearchResults

    fun sortedStateSupergroupData(): MutableLiveData<RequestResult<Any>> = sortedStateSupergroups

    fun getCategoriesCountData(): MutableLiveData<RequestResult<Any>> = categoriesCount

    fun getRepository(): OnboardingRepo = repository

    /**
     * Both repository calls get the same shouldRefresh flag, so the fetch and the item building
     * agree on whether data is refreshed.
     */
    fun getAllExamPageData(shouldRefresh: Boolean) {
        viewModelScope.launch {
            try {
                getExamPageData().value = RequestResult.Loading(data = "Loading")
                // The repository returns a pair that is split into categories and popular exams
                // before the items are built.
                val (categories, popular) = getRepository().getAllExamsPageData(shouldRefresh)
                // The flag that picks the private (skill) categories also picks the page's skill texts.
                getExamPageData().value = RequestResult.Success(
                    data = getRepository().buildExamCategoryItems(categories, popular, shouldRefresh)
                )
            } catch (e: Exception) {
                // Any exception from either repository call ends in Error, after its stack trace
                // is printed.
                e.printStackTrace()
                getExamPageData().value = RequestResult.Error(error = e)
            }
        }
    }

    fun getCategoriesCount() {
        viewModelScope.launch {
            try {
                getCategoriesCountData().value = RequestResult.Loading(data = "Loading")
                val resultData = getRepository().getCategoriesCount()
                // If the repository returns null, the cast to Any throws, and the catch posts
                // Error instead of Success.
                getCategoriesCountData().value = RequestResult.Success(data = resultData as Any)
            } catch (e: Exception) {
                e.printStackTrace()
                getCategoriesCountData().value = RequestResult.Error(error = e)
            }
        }
    }

    /**
     * Overloads the no-argument getter; this one loads the state groups for the given category
     * into the same holder.
     */
    fun getStateGroupData(categoryAllExams: String) {
        viewModelScope.launch {
            try {
                getStateGroupData().value = RequestResult.Loading(data = "Loading")
                val resultData = getRepository().getStateGroupData(categoryAllExams)
                getStateGroupData().value = RequestResult.Success(data = resultData as Any)
            } catch (e: Exception) {
                e.printStackTrace()
                getStateGroupData().value = RequestResult.Error(error = e)
            }
        }
    }

    /**
     * No Loading value is posted here, so observers see only Success or Error for each search
     * term.
     */
    fun onStateSearchTerm(s: String, stateSupergroupData: ArrayList<StateSupergroup.SuperGroup>) {
        viewModelScope.launch {
            try {
                val resultData = getRepository().getSearchedStateItems(s, stateSupergroupData)
                resultData.size
                getStateSearchResults().value = RequestResult.Success(data = resultData)
            } catch (e: Exception) {
                e.printStackTrace()
                getStateSearchResults().value = RequestResult.Error(error = e)
            }
        }
    }

    /**
     * Receives the full supergroup list and the selected names, and posts the repository's
     * reordered result.
     */
    fun sortStateSuperGroup(stateSupergroupData: ArrayList<StateSupergroup.SuperGroup>, selectedSuperGroupList: List<String>) {
        viewModelScope.launch {
            try {
                sortedStateSupergroupData().value = RequestResult.Loading(data = "Loading")
                val resultData = getRepository().sortSelectedSuperGroups(stateSupergroupData, selectedSuperGroupList)
                sortedStateSupergroupData().value = RequestResult.Success(data = resultData as Any)
            } catch (e: Exception) {
                e.printStackTrace()
                sortedStateSupergroupData().value = RequestResult.Error(error = e)
            }
        }
    }
}
