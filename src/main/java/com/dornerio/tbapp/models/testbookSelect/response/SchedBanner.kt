/*
 * Pairs an app value with a web value, and either may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class SchedBanner(
    val app: String? = null,
    val web: String? = null
)
