/*
 * Names one titled amount in a GST breakdown, with EMI installments.
 */
package com.dornerio.tbapp.models.payment.orderSummary

data class Distribution(
    var title:String,
    var amount:Double,

    var emiInstallments:List<Int>
)
