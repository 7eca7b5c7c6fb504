/*
 * Pairs a goal id with a type string, both required.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase.request

data class StreakSeenRequest(
    var goalId: String,
    var type: String
)
