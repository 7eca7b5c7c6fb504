/*
 * One selected tag with id, name and type, all required strings.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep

@Keep
data class SelectedDoubtTag(
    val id: String,
    val name: String,
    val type: String
)
