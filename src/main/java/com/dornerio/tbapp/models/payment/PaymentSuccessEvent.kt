package com.dornerio.tbapp.models.payment

/**
 * Marker class used to identify the payment success event.
 */
class PaymentSuccessEvent
