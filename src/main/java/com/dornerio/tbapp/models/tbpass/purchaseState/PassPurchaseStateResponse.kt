/*
 * Response whose data may be null, so callers must check it first.
 */
package com.dornerio.tbapp.models.tbpass.purchaseState

import androidx.annotation.Keep

@Keep
data class PassPurchaseStateResponse(
    val data: PassPurchaseStateData?
)
