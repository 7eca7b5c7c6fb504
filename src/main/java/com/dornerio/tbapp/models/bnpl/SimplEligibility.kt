/*
 * Eligibility details held under the "simpl" response key; state has no default.
 */
package com.dornerio.tbapp.models.bnpl

data class SimplEligibility(
    val eligibleAmount: Int = 0,
    val redirectionUrl: String? = "",
    val state: String
)
