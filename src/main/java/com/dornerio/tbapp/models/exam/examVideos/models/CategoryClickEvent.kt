/*
 * Pairs a category id with its name; equality compares both fields.
 */
package com.dornerio.tbapp.models.exam.examVideos.models

data class CategoryClickEvent(
        val id: String,
        val name: String
)
