/*
 * Holds one category's id, display name, count and order as immutable data.
 */
package com.dornerio.tbapp.models.passes.models

data class Category(
    val categoryId: String,
    val categoryName: String,
    val count: Int,
    val order: Int
)
