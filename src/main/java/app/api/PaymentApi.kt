/*
 * Retrofit interface of suspend calls that load the payment log for one transaction id and the
 * current student's list of transactions.
 */
package app.api

import com.dornerio.tbapp.models.payment.orderSummary.OrderSummaryData
import com.dornerio.tbapp.models.payment.transaction.TransactionData
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentApi {

    @GET("/api/v2/payment/log")
    suspend fun getPaymentLog(@Query("txn_id") txnId: String): OrderSummaryData

    /**
     * The defaults fetch the first 15 transactions, and skip = 15 with the same limit gives the
     * next page.
     */
    @GET("/api/v2/students/me/transactions")
    suspend fun getAllTransactions(
        @Query("__projection") projection: String = "",
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 15,
    ): TransactionData
}
