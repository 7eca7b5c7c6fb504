/*
 * Immutable section record: id, name, metadata, post note and order.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

data class Section(
    val id: String,
    val name: String,
    val metadata: Metadata,
    val postNote: String,
    val order: Int,
    )
