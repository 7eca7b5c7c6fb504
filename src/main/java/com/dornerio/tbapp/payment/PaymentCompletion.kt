package com.dornerio.tbapp.payment

class PaymentCompletion(
    val key: String
) {
    companion object {
        /**
         * Event name string matched against incoming payment events; changing it breaks any
         * listener comparing to this exact value.
         */
        val paymentCompleteEvent: String = "payment_complete_via_server"

        /** The key a completed payment is posted with, as its listeners compare it. */
        fun paymentSuccessKey(): String = paymentCompleteEvent
    }
}
