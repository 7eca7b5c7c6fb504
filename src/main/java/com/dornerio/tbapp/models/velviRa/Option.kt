/*
 * Holds one entry of a Question's options list; its text defaults to null.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class Option(
    val option: String? = null
)
