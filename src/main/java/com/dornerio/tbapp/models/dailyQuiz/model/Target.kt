/*
 * Immutable record of a target: an id string, a primary flag and a title.
 */
package com.dornerio.tbapp.models.dailyQuiz.model

data class Target(
    val _id: String,
    val isPrimary: Boolean,
    val title: String
)
