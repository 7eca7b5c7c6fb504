/*
 * Holds per-content-type counts; each defaults to null, which differs from zero.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Count(
    val test: Int? = null,
    val video: Int? = null,
    val liveClass: Int? = null,
    val multilangVideo: Int? = null,
    val notes: Int? = null
)
