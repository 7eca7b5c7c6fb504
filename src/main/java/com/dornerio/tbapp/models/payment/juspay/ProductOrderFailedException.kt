/*
 * IllegalArgumentException whose message is always the errorString given at construction.
 */
package com.dornerio.tbapp.models.payment.juspay

class ProductOrderFailedException(
    private val errorString: String
) : IllegalArgumentException() {
    override val message: String
        get() = errorString
}
