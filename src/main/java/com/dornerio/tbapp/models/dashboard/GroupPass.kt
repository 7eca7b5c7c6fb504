/*
 * Immutable record holding a single required, non-null name string.
 */
package com.dornerio.tbapp.models.dashboard

data class GroupPass(
    val name: String
)
