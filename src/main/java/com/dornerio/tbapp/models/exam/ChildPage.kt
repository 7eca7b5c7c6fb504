/*
 * Pairs a child page's id with its title.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep

@Keep
data class ChildPage(
    val id: String,
    val title: String
)
