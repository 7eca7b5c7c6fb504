/*
 * Mutable holder, kept by @Keep, with both integers starting at zero and an empty list.
 */
package com.dornerio.tbapp.models.selvoLia

import androidx.annotation.Keep

@Keep
class PurchasedTodayRenleRel {
    var onGoingClass: Boolean = false
    var subTitle = 0
    var titleId = 0
    var moduleList: MutableList<Any> = ArrayList()
}
