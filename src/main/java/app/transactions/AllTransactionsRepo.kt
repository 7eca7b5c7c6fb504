/*
 * Fetches pages of transactions from the payment API and collects every non-null transaction into
 * one growing list. After each page it returns that whole list. The caller supplies each page's
 * start offset, and the shown code only adds to the list, never clears it.
 */
package app.transactions

import android.content.res.Resources
import app.api.PaymentApi
import com.dornerio.tbapp.models.payment.transaction.TransactionData
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AllTransactionsRepo(private val resources: Resources) : BaseRepository() {
    /**
     * The PaymentApi client is built from BaseRepository's retrofit on first use only.
     */
    private val retrofitService: Lazy<PaymentApi> = lazy {
        retrofit.create(PaymentApi::class.java)
    }

    private val transactions: MutableList<Any> = arrayListOf()

    private fun getTransactionService() = retrofitService.value


    // Appends the fetched page to the transactions loaded so far.
    private fun addTransactions(transactionData: TransactionData): List<Any> {
        if (transactionData.data != null) {
            transactionData.data?.transactions?.let { tList ->
                if (tList.isNotEmpty()) {
                    for (t in tList) {
                        if (t != null) transactions.add(t)
                    }
                }
            }
        }
        // Returns the shared list itself, not a copy, so a list returned earlier also grows as
        // later pages are added.
        return transactions
    }

    suspend fun getTransactionDetail(start: Int, transactionsProjection: String) = withContext(ioDispatcher) {
        // Awaiting the async call right away runs the request sequentially on ioDispatcher.
        val transactionResponse = async {
            getTransactionService().getAllTransactions(transactionsProjection, start)
        }
        return@withContext addTransactions(transactionResponse.await())
    }
}
