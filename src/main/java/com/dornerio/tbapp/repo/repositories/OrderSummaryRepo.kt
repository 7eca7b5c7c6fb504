/*
 * Loads a payment order by id and turns it into a list of display items. getOrderDetail fetches
 * the payment log on the IO dispatcher. buildOrderItems then changes the OrderDetails in place: it
 * sets finalCost from the coupon discounts and copies the EMI installments onto the first GST
 * distribution. It returns the details, followed by an OrderConcern when the status is not
 * "success".
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.text.TextUtils
import app.api.PaymentApi
import com.dornerio.tbapp.models.payment.orderSummary.OrderConcern
import com.dornerio.tbapp.models.payment.orderSummary.OrderDetails
import com.dornerio.tbapp.models.payment.orderSummary.OrderSummaryData
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class OrderSummaryRepo (
    private val resources: Resources
) : BaseRepository() {

    /**
     * Made on first use, so retrofit creates the PaymentApi only when an order is first loaded.
     */
    private val serviceLazy = lazy {
        retrofit.create(PaymentApi::class.java)
    }
    private val service get() = serviceLazy.value

    /**
     * The EMI coupon is subtracted only when installments exist; the regular coupon is checked on
     * its own. For example, a cost of 1000 with an EMI coupon of 100 and a coupon of 50 gives a
     * finalCost of 850. A result below zero is clamped to 0.0.
     */
    private fun applyCouponDiscounts(details: OrderDetails) {
        var cost = details.cost
        val hasEmi = !details.emiInstallments.isNullOrEmpty()
        if (hasEmi && details.emiCoupons != null
            && details.emiCoupons!!.amount!! > 0
            && details.emiCoupons?.couponCode != null
            && !TextUtils.isEmpty(details.emiCoupons?.couponCode)
        ) {
            cost -= details.emiCoupons!!.amount!!
        }
        if (details.coupons != null
            && details.coupons?.amount!= 0.0
            && details.coupons!!.amount!! > 0
            && details.coupons?.couponCode != null
            && !TextUtils.isEmpty(details.coupons?.couponCode)
        ) {
            cost -= details.coupons!!.amount!!
        }
        details.finalCost = cost
        if (details.finalCost < 0) details.finalCost = 0.0
    }

    private fun applyEmiToDistributions(details: OrderDetails) {
        val emiInstallments = details.emiInstallments
        if (!emiInstallments.isNullOrEmpty() && details.gstData.distributions.isNotEmpty()) {
            // Only the first distribution receives the installments.
            details.gstData.distributions[0].emiInstallments = emiInstallments.toMutableList()
        }
    }

    private fun buildOrderItems(data: OrderSummaryData): List<Any> {
        val items = mutableListOf<Any>()
        val order = data.data
        applyCouponDiscounts(order)
        applyEmiToDistributions(order)
        items.add(data.data)
        if (order.status != "success") {
            val orderConcern = OrderConcern(true)
            items.add(orderConcern)
        }
        return items
    }

    suspend fun getOrderDetail(orderId: String): List<Any> = withContext(ioDispatcher) {
        val orderResponse = async {
            service.getPaymentLog(orderId)
        }
        val orderSummaryData = orderResponse.await()
        buildOrderItems(orderSummaryData)
    }
}
