/*
 * Wraps one untyped value of any kind, which is null when not supplied.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Rating(
    val any: Any? = null
)
