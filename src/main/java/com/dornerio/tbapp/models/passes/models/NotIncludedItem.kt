/*
 * Pairs a non-null name with an integer count, compared by value.
 */
package com.dornerio.tbapp.models.passes.models

data class NotIncludedItem(val name: String, val count: Int)
