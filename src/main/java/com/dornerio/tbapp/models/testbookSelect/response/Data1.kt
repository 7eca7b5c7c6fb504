/*
 * Holds an optional list of ClassesItem entries alongside an optional total.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Data1(
    val classes: List<ClassesItem>? = null,
    val total: Int? = null
)
