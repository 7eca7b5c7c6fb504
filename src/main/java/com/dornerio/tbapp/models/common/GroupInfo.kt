/*
 * Data class pairing an _id with an isPrimary flag, kept from shrinking.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
data class GroupInfo(
    val _id: String,
    val isPrimary: Boolean
)
