/*
 * Declares storage operations for recorded HTTP errors: lists and single lookups are observed as
 * LiveData, while inserts and deletes are suspending calls.
 */
package transactions.dao

import androidx.lifecycle.LiveData
import entity.HttpErrorEntity
import entity.HttpErrorSummary

interface ErrorRecordDao {

    fun getAllErrors(): LiveData<List<HttpErrorSummary>>

    fun getError(id: Long): LiveData<HttpErrorEntity?>

    suspend fun insertError(error: HttpErrorEntity): Long

    suspend fun deleteError(id: Long)

    suspend fun deleteAllErrors()
}
