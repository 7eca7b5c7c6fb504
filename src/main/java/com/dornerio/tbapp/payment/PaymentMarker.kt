package com.dornerio.tbapp.payment

/**
 * Has no members; carries no state.
 */
class PaymentMarker
