/*
 * Holds the state behind the screen CytaNoAdapter draws. loadReattemptScreenData fetches the item
 * list from ReattemptPracticeRepo, records where the filter group sits and its filters, and then
 * publishes Loading, followed by Success or Error, through requestResultLiveData. Filter
 * selections are kept in filterStateMap, one FilterData per question state, and read back by
 * hasSelectedFilter. The class also implements the pass, GalveVanView and practice-click listener
 * interfaces, turning a pass action into passData and a practice click into isReferredLiveData.
 */
package app.cytano.ui2

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ReattemptPracticeRepo
import app.helper.SingleLiveEvent
import kotlinx.coroutines.launch
import app.pass.PassViewListener
import app.practice.PracticeClickListener
import app.galvevan.GalveVanView

class CytaNoViewModel(private val resources: Resources) : ViewModel(), PassViewListener, GalveVanView,
    PracticeClickListener {

    val repository = ReattemptPracticeRepo(resources = resources)

    val requestResultLiveData = MutableLiveData<RequestResult<Any>>()
    private val passLiveData = MutableLiveData<TBPass>()
    /**
     * Reads 0 until a load has finished.
     */
    private val selectedIndexLiveData = MutableLiveData<Int>(0)

    val questionFlow = SingleLiveEvent<CytaNoQuestion>()

    var filterDataList = arrayListOf<FilterData>()
    val filterDataFlow = SingleLiveEvent<FilterData>()
    val filterStateMap = HashMap<CytaNoQuestionState, FilterData>()
    val screenDataFlow = SingleLiveEvent<Unit>()
    val refreshFlow = SingleLiveEvent<Unit>()
    val isReferredLiveData = MutableLiveData<Boolean>()

    val passData: LiveData<TBPass>
        get() = passLiveData

    val selectedIndex: LiveData<Int>
        get() = selectedIndexLiveData

    override fun refresh() {}

    override fun dismiss() {}

    override fun onPassAction(view: View, tbPass: TBPass) {
        // Setting value rather than posting requires a main-thread caller.
        passLiveData.value = tbPass
    }

    fun putFilterData(filterData: FilterData) {
        // Keyed by question state, so a second FilterData for the same state replaces the first.
        filterStateMap[filterData.questionState] = filterData
    }

    /**
     * An empty map yields false; the loop returns at the first selected entry.
     */
    fun hasSelectedFilter(): Boolean {
        filterStateMap.forEach { entry ->
            if (entry.value.isSelected) {
                return true
            }
        }
        return false
    }

    fun loadReattemptScreenData(cytaNoNewBundle: CytaNoNewBundle) {
        viewModelScope.launch {
            try {
                // Loading goes out before the repository call so observers can show progress while
                // it runs.
                requestResultLiveData.value = RequestResult.Loading("Loading...")
                val data = repository.getScreenData(cytaNoNewBundle)
                // Finds the first non-empty list whose first element is a FilterData; for data
                // [score, cta, filters, q1] this gives 2.
                val indexPair =
                    data.indexOfFirst { it is ArrayList<*> && it.isNotEmpty() && (it[0] is FilterData) }
                // falls back to position 2 when no filter group is present
                val index = if (indexPair != -1) indexPair else 2
                // Index and filter list are set before Success is posted, so an observer reacting
                // to Success already sees both.
                selectedIndexLiveData.value = index
                // getOrNull turns an out-of-range index into an empty list, and the cast checks
                // only for ArrayList, so a fallback index holding some other object also yields an
                // empty list.
                filterDataList = (data.getOrNull(index) as? ArrayList<FilterData>) ?: arrayListOf()
                requestResultLiveData.value = RequestResult.Success(data)
            } catch (e: Exception) {
                // Any exception from the load is reported as an Error result rather than rethrown.
                requestResultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    override fun onPracticeClicked(referrer: String) {
        // referrer is ignored; each click sets true again.
        isReferredLiveData.value = true
    }

}
