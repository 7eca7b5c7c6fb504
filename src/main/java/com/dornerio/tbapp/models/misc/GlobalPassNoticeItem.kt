/*
 * Holds display state for a pass expiry notice; only bottomMargin can change after creation.
 */
package com.dornerio.tbapp.models.misc

data class GlobalPassNoticeItem(
    val expired: Boolean,
    val daysLeftToExpire: Int,
    val showExpiryNotice: Boolean,
    val cta: String,
    val subTitle: String,
    val showErrorExclamation: Boolean,
    var bottomMargin: Int
)
