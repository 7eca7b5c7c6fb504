/*
 * Immutable data holder for one summary record; every field is nullable and defaults to null, so
 * any subset may be absent.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model.summary

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class Summary(
    val asId: String? = null,
    val fileName: String? = null,
    val resource: String? = null,
    val parentId: String? = null,
    val parentType: String? = null,
    val sid: String? = null,
    val evaluation: Evaluation? = null,
    val createdAt: String? = null,
    val isSubmitted: Boolean? = null,
    val comment: String? = null,
    val id: String? = null,
    val status: String? = null,
    val updatedAt: String? = null
)
