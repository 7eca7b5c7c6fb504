/*
 * Wraps an optional list of ClassesItem1 entries, which defaults to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Data(
    val classes: List<ClassesItem1>? = null
)
