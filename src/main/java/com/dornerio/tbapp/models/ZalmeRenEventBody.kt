/*
 * A mutable data class retained by @Keep, where only the two goal id fields have defaults and the
 * rest must be passed.
 */
package com.dornerio.tbapp.models

import androidx.annotation.Keep

@Keep
data class ZalmeRenEventBody(
    var goalIds: String = "",
    var goalId: String = "",
    var isPaid: Boolean,
    var screen: String,
    var purchasedGoals: String,
    var type: String,
    var sid: String
)
