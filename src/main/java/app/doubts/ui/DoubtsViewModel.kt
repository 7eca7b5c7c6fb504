/*
 * Loads doubts page by page from a DoubtsRepo and publishes each state on result. getAllDoubts and
 * refresh start a query, and applyDoubts stores its parameters and count so loadNextPage can
 * repeat it until an empty page sets endReached. Other load methods post lists edited by the repo,
 * and onDoubtsEvent turns bus events into resetEvent and selectedDoubt.
 */
package app.doubts.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.doubts.ui2.AnalyticsEvent
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import kotlinx.coroutines.launch

/**
 * Page size used for every request. reset and loadNextPage both restore it.
 */
private const val DEFAULT_PAGE_SIZE = 15

class DoubtsViewModel(repo: DoubtsRepo) : ViewModel() {

    private var doubtType: String = ""
    private var selectedFilter: String = ""
    private var type: String = ""
    private var repo: DoubtsRepo = repo
    private var pageType: String = ""
    private var loadedCount: Int = 0
    private var pageSize: Int = DEFAULT_PAGE_SIZE
    private var endReached: Boolean = false
    private var entityType = "product"
    private var productId = ""
    val result = MutableLiveData<RequestResult<Any>>()

    /**
     * Swaps in a new repo and clears paging, so any list the old repo held is dropped. The query
     * parameters stay until the next result overwrites them.
     */
    private fun reset() {
        repo = DoubtsRepo()
        loadedCount = 0
        pageSize = DEFAULT_PAGE_SIZE
        endReached = false
        pageType = ""
    }

    private fun applyDoubts(
        list: List<DoubtItemViewType>?,
        entityType: String,
        productId: String,
        pageType: String,
        selectedFilter: String,
        doubtType: String
    ) {
        // A null list posts nothing and leaves the counters alone, but the parameters below are
        // still stored.
        list?.let {
            if (it.isEmpty()) {
                endReached = true
            } else {
                // loadedCount becomes the size of this list, not a running total. After a list of
                // 15, the next page asks for skip 15 and limit 15.
                loadedCount = it.size
            }
            result.value = RequestResult.Success(it)
        }
                this.pageType = pageType
                this.entityType = entityType
                this.productId = productId
                this.selectedFilter = selectedFilter
                this.doubtType = doubtType
    }

    fun loadSimilarDoubts(type : DoubtItemViewType?){
        if (type != null && type.type == "doubt") {
            result.value = RequestResult.Success(repo.replaceDoubtItem(type))
        }
    }

    fun loadComments(type : DoubtItemViewType?){
        type?.let {
            result.value = RequestResult.Success(repo.prependDoubtItem(type))
        }
    }

    fun loadNextPage(){
        if(endReached.not()) {
            pageSize = DEFAULT_PAGE_SIZE
            // Repeats the last stored query. The type here is the field set by setType, not the
            // type argument of the last getAllDoubts call.
            getAllDoubts(entityType,productId,pageType,selectedFilter,type,doubtType)
        }
    }

    fun getAllDoubts(
        entityType: String,
        productId: String,
        pageType: String,
        selectedFilter: String,
        type: String,
        doubtType: String
    ) {
        result.value = RequestResult.Loading("")
        // viewModelScope runs on the main thread, so result.value can be set inside the coroutine.
        // The request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val doubts = repo.getDoubts(
                    type = entityType,
                    entityId = productId,
                    pageType = pageType,
                    skip = loadedCount,
                    limit = pageSize,
                    sort = selectedFilter,
                    callingScreen = "",
                    selectedUserId = type,
                    subjectFilterJson = doubtType
                )

                applyDoubts(doubts, entityType, productId, pageType, selectedFilter, doubtType)
            } catch (e: Exception) {
                result.value = RequestResult.Error(e)
            }
        }
    }

    fun hasMoreDoubts(): Boolean {
        return repo.hasSubjects()
    }

    fun refresh(
        entityType: String,
        productId: String,
        pageType: String,
        selectedFilter: String,
        type: String,
        doubtType: String
    ) {
        reset()
        getAllDoubts(
            entityType,
            productId,
            pageType,
            selectedFilter,
            type,
            doubtType
        )
    }

    fun loadDoubtDetail(doubtId: String, pageType: String) {
        result.value = RequestResult.Success(repo.filterOutDoubt(doubtId, pageType))
    }

    fun loadDoubtReplies(type : DoubtItemViewType?){
        type?.let {
            result.value = RequestResult.Success(repo.removeDoubtItem(type))
        }
    }

    val resetEvent = MutableLiveData<Boolean>()
    val selectedDoubt =  MutableLiveData<DoubtItemViewType>()

    fun onDoubtsEvent(doubtsEventBus: AnalyticsEvent) {
        if (doubtsEventBus.flag == false) {
            val event = doubtsEventBus.doubtItem
                // This is reached only with an explicit false flag, a non-null item and a false
                // shouldRefresh. resetEvent is set first, so its observers run before those of
                // selectedDoubt.
                if (event !== null && doubtsEventBus.shouldRefresh == false) {
                    resetEvent.value = true
                    selectedDoubt.value = event!!
                }

        }
    }

    fun setType(type: String) {
        this.type = type
    }

}
