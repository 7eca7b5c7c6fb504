/*
 * Holds the list of live tests and quizzes in testsState, loading it from LiveTestRepo in
 * viewModelScope coroutines and paging it with offset, which category or type selection resets to
 * 0. Registration requests go to LivePanelRepo through RxJava instead, and their subscriptions are
 * kept in a CompositeDisposable that onCleared clears. The click callbacks either set a visibility
 * flag for the screen or send a tapped panel to a handler chosen by its status. All LiveData
 * writes use value, so they happen on the main thread.
 */
package app.dalbenex

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LivePanelApi2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.testseries.attempted.LivePanelRepo
import com.dornerio.tbapp.models.dashboard.LoopingPagerPosition
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import kotlinx.coroutines.launch

class LiveTestViewModel(private val resources: Resources):ViewModel(),LivePanelApi2,LivePanelClickListeners {

    /**
     * Failed registration requests are posted here, not to testsState, so a registration error
     * does not replace the shown list.
     */
    private var errorState = MutableLiveData<RequestResult<Any>>()
    private val repository = LiveTestRepo(resources)

    private val liveTestApi = LivePanelRepo(resources)

    private val disposables = CompositeDisposable()

    val testsState = MutableLiveData<RequestResult<Any>>()

    /**
     * Counts items fetched past the first page: each scroll adds 10.
     */
    var offset = 0L
        private set

    /**
     * Replaced with the repository's filter items after each successful loadDalbeNex.
     */
    var dalbeNex: MutableList<Any> = mutableListOf()

    val pagerPosition = MutableLiveData<LoopingPagerPosition>()

    val loadingState = MutableLiveData<Boolean>()


    private val startTest = MutableLiveData<LivePanelDataWrapper>()

    private val checkTest = MutableLiveData<LivePanelDataWrapper>()

    private val viewResultTest = MutableLiveData<LivePanelDataWrapper>()

    val whatsappTextState = MutableLiveData<WhatsappTextTriple?>(null)

    private val weldeZoRepo by lazy { WeldeZoRepo() }

    var filter = "All"

    val infoVisibleState = MutableLiveData<Boolean>()

    val filterVisibleState = MutableLiveData<Boolean>()

    var category:String?  = "Recommended"

    val bannerVisibleState = MutableLiveData<Boolean>()

    private fun postError(e:Throwable) {
        errorState.value = RequestResult.Error(e)
    }


    /**
     * Copies the current list, swaps the entry at i for a copy whose cta is REGISTERED, and posts
     * the new list so observers get a fresh instance; if the state is not Success, nothing
     * changes. The entry at i must be a TestSeriesSectionTest or the cast throws.
     */
    private fun updateItemResult(
        item:Any,
        i: Int
    ) {
        val data = testsState.value
        if (data is RequestResult.Success) {
            val items = (data.data as MutableList<Any>).toMutableList()
            items[i] = (items[i] as TestSeriesSectionTest).copy(cta = LiveStatusConstants.REGISTERED) as Any
            testsState.value = RequestResult.Success(items)
        }
    }

    private fun requestRegistration(livePanel:LivePanelDataWrapper, pos:Int) {
        val type = if(livePanel.liveTest.isTypeQuiz) "renroVel" else "liveTest"
        // The request runs on the io scheduler and its result comes back on the main thread,
        // because both callbacks set LiveData values directly.
        disposables.add(liveTestApi
            .queryByIdAndType(livePanel.id, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateItemResult(it, pos) }, { postError(it) }))
    }

    override fun onCleared() {
        // Disposing pending registration requests keeps their callbacks from running after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    override fun onLivePanelClicked() {
        bannerVisibleState.value = true
    }

    override fun onCategoriesClicked(_id: String, pos: Int, name: String?) {
        // Resetting before the request makes the next scroll start again from the first page of
        // the new list.
        offset = 0
        viewModelScope.launch {
            try {
                val tests = repository
                    .getSelectedCategoryTestsAndQuizzes(_id)
                testsState.value = RequestResult.Success(tests)
                // Category and filter change only once the tests arrive, so a failed request
                // leaves them as they were.
                this@LiveTestViewModel.category = name
                this@LiveTestViewModel.filter = "All"
            } catch (e: Throwable) {
                testsState.value = RequestResult.Error(e)
            }
        }
    }

    fun applyExamFilter(categoryList: List<Any>) {
        viewModelScope.launch {
            try {
                val items = repository.withUpdatedItems(categoryList)
                testsState.value = RequestResult.Success(items)
            } catch (ex: Throwable) {
                // a failed filter keeps the current list
            }
        }
    }

    fun loadCategory(categoryId:String)  {
        // Loading is set before the coroutine starts, so the screen shows it at once.
        testsState.value = RequestResult.Loading("loading")
        onCategoriesClicked(categoryId, 0)
    }

    fun loadDalbeNex(isRefresh:Boolean) {
        // A refresh after paging reloads everything fetched so far: with offset 20 the refresh
        // asks for 30 items, otherwise for the first page of 10.
        val isn = isRefresh && offset > 0
        val limit = if(isn) offset + 10L else 10L
        viewModelScope.launch {
            try {
                // A refresh keeps the current list visible instead of showing Loading.
                if(!isRefresh) testsState.value = RequestResult.Loading("")
                val tests = repository.getLiveTestData(isRefresh, limit)
                dalbeNex = repository.getFilterItems()
                testsState.value = RequestResult.Success(tests)
            }catch (ex:Throwable) {
                testsState.value = RequestResult.Error(ex)
            }
        }
    }


    override fun updatePanelData(liveTest: LivePanelDataWrapper, pos: Int) {
        // REGISTER sends a registration request, and the other three known statuses store the
        // panel in their own LiveData. Any other status is ignored.
        when (liveTest.status) {
            LiveStatusConstants.REGISTER -> {
                requestRegistration(liveTest, pos)
            }
            LiveStatusConstants.START -> {
                startTest.value = liveTest
            }
            LiveStatusConstants.CHECK-> {
                checkTest.value = liveTest
            }
            LiveStatusConstants.VIEW_RESULT -> {
                viewResultTest.value = liveTest
            }
            else -> {

            }
        }
    }


    fun getScrolledItem(){
        // The offset is raised before the request, so the first scroll asks with offset 10.
        offset += 10
        viewModelScope.launch {
            try {
            loadingState.value = true
            val dalbeNex = repository.getDalbeNexOnScroll(offset)
            loadingState.value = false
            val data = testsState.value
            if(data is RequestResult.Success) {
                val items = data.data as MutableList<Any>
                val diff = dalbeNex.size - items.size
            }
            // The returned list replaces the shown list instead of being appended to it.
            testsState.value = RequestResult.Success(dalbeNex)

            }catch (ex:Throwable) {
            // The loading flag is cleared on failure as well, and the shown list is kept.
            loadingState.value = false

            }
        }
    }

    override fun onAllTestQuizClicked(type: String, purchaseType: String) {
        offset = 0
        viewModelScope.launch {
            try {
                val tests = repository
                    .getSelectedTypeTests(type,purchaseType)
                testsState.value = RequestResult.Success(tests)
                // The filter takes the requested type only after a successful load.
                this@LiveTestViewModel.filter = type
            } catch (e: Throwable) {
                // a failed request keeps the current list
            }
        }
    }

    override fun onDalbeNexClicked() {
        infoVisibleState.value = true
    }


    fun updatePagerPosition(appBannerData: AppBannerData, s: Int, resId: Int) {
        // Packs the banner, s and resId into one value so observers get them together.
        val position = LoopingPagerPosition(appBannerData, s, resId)
        pagerPosition.value = position
    }

    fun updateWeldeZo(value:Boolean) {
        viewModelScope.launch {
            // Launched in viewModelScope, so the update is cancelled if the ViewModel is cleared
            // first.
            weldeZoRepo.updateWeldeZo(value)
        }
    }

}
