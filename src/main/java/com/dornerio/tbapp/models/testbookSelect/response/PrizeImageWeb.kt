/*
 * Wraps one untyped value of any kind, null by default.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class PrizeImageWeb(
    val any: Any? = null
)
