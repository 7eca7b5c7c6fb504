/*
 * Bundles a test pass with the id and type of its item.
 */
package com.dornerio.tbapp.payment

import com.dornerio.tbapp.models.passes.TBPass

data class PurchaseTestPassEvent(
    val testPass: TBPass,
    val itemId: String,
    val itemType: String
)
