/*
 * Groups an optional Module with an optional Rating, both defaulting to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Summary(
    val module: Module? = null,val rating: Rating? = null
)
