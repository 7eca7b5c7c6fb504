/*
 * Wraps a single optional Count, which is null when not given.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Module(
    val count: Count? = null
)
