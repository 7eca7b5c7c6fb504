/*
 * Holds the filter object carried in the response's data field.
 */
package com.example.filter_dialog.models

import androidx.annotation.Keep

@Keep
data class FilterData(
    val filter: Filter
)
