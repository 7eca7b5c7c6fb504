/*
 * Pairs two optional strings, one labelled app and one labelled web.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class DayBanner(
    val app: String? = null,
    val web: String? = null
)
