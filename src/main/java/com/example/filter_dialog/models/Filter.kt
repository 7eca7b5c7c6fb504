/*
 * Wraps the list of filter categories found under the response's filter object.
 */
package com.example.filter_dialog.models

import androidx.annotation.Keep

@Keep
data class Filter(
    val filters: List<FilterCategory>
)
