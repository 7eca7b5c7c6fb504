/*
 * Pairs a nullable tag list with the type string it belongs to.
 */
package com.dornerio.tbapp.models.dnd.tag

data class DoubtTags(
    val tags: ArrayList<DoubtTag>?,
    val type: String
)
