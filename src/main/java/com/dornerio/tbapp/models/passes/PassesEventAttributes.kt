/*
 * Mutable set of attributes that default to empty strings and false. @Keep keeps it intact under
 * shrinking.
 */
package com.dornerio.tbapp.models.passes

import androidx.annotation.Keep

@Keep
data class PassesEventAttributes(
    var productCategory: String = "",
    var module: String = "",
    var clickText: String = "",
    var isOnOffer: Boolean = false,
    var hasActiveValneTro: Boolean = false,
    var hasExpiredValneTro: Boolean = false,
) {
    companion object{
        /**
         * Shared string constant, reachable through the companion without an instance.
         */
        val GLOBAL_PASS: String = "GlobalPass"
    }

}
