/*
 * Pages through transactions. Each getAllTransactions call asks the repository for entries from
 * the current count onward and publishes the cumulative list through transactionsResult. Once a
 * fetch adds nothing after earlier data, later calls return without fetching.
 */
package app.transactions

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class AllTransactionsViewModel(private val resources: Resources) : ViewModel() {
    private val repository = AllTransactionsRepo(resources)
    private var allLoaded = false
    /**
     * The size of the cumulative list, which is also the start offset of the next request.
     */
    private var transactionCount = 0
    var transactionsResult = MutableLiveData<RequestResult<Any>>()

    // A result that adds nothing after some transactions were loaded means there is nothing more to fetch.
    private fun updateCount(transactions: ArrayList<*>?, start: Int) {
        if (transactions != null)
            // With 20 held, a fetch from 20 that still returns 20 items sets allLoaded, while 35
            // items raises the count to 35. An empty first result leaves the count at 0, so
            // allLoaded stays false.
            if (transactions.size <= start) {
                if (transactionCount > 0) {
                    allLoaded = true
                }
            } else {
                transactionCount = transactions.size
            }
    }

    fun getAllTransactions(transactionsProjection: String) {
        if (!allLoaded) {
            viewModelScope.launch {
                try {
                    transactionsResult.value = RequestResult.Loading("Loading")
                    val all = repository.getTransactionDetail(transactionCount, transactionsProjection)
                    // The repository returns its ArrayList, so the cast holds. The count is
                    // updated before Success is published.
                    updateCount(all as ArrayList<*>, transactionCount)
                    transactionsResult.value = RequestResult.Success(all)
                } catch (e: Exception) {
                    e.printStackTrace()
                    transactionsResult.value = RequestResult.Error(e)
                }
            }
        }
    }

}
