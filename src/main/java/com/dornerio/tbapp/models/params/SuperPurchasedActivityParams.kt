/*
 * Immutable pair of goal id and title, both required at construction.
 */
package com.dornerio.tbapp.models.params

data class SuperPurchasedActivityParams(
    val goalId : String,
    val goalTitle: String
)
