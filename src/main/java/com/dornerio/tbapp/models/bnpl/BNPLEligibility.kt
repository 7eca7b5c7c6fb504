/*
 * Holds one BNPL eligibility result with amount, optional redirect URL, state and session token;
 * @Keep stops shrinking from removing or renaming it.
 */
package com.dornerio.tbapp.models.bnpl

import androidx.annotation.Keep

@Keep
data class BNPLEligibility(
    val bnplName: String,
    val eligibleAmount: Int = 0,
    val redirectionUrl: String?,
    val state: String,
    val sessionToken: String = ""
) {
    companion object {
        const val BNPL_PP_ID = "bnpl_1001"
        /**
         * Known values for the state field; the constructor does not check them.
         */
        const val BNPL_STATE_ELIGIBLE = "eligible"
        const val BNPL_STATE_NOT_ELIGIBLE = "not_eligible"
        const val BNPL_STATE_LINKING_REQUIRED = "linking_required"
    }
}
