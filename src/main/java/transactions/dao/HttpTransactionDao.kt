// HttpTransaction is the chucker library's own entity (internal to the library); this DAO is written against it.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package transactions.dao

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import entity.HttpTransactionSummary

interface HttpTransactionDao {

    /**
     * LiveData queries re-emit when the table changes, so observers need no manual refresh.
     */
    fun getAllTransactions(): LiveData<List<HttpTransactionSummary>>

    fun getTransaction(id: Long): LiveData<HttpTransaction>

    fun searchTransactions(searchQuery: String, filter: String): LiveData<List<HttpTransactionSummary>>

    suspend fun insertTransaction(transaction: HttpTransaction): Long

    /**
     * Not suspending, so calling it on the main thread blocks; returns the count of rows updated.
     */
    fun updateTransaction(transaction: HttpTransaction): Int

    suspend fun deleteTransaction(id: Long)

    suspend fun deleteAllTransactions()

    suspend fun getAllTransactionsList(): List<HttpTransaction>
}
