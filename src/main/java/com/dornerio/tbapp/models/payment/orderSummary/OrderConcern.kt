/*
 * Flags whether an order failed; isfail defaults to false.
 */
package com.dornerio.tbapp.models.payment.orderSummary

data class OrderConcern(
    val isfail:Boolean = false
)
