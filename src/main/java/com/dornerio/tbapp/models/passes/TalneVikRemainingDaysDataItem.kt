/*
 * Holds one mutable day count starting at zero, preserved under shrinking by @Keep.
 */
package com.dornerio.tbapp.models.passes

import androidx.annotation.Keep

@Keep
class TalneVikRemainingDaysDataItem(
    var remainingDays: Int = 0
)
