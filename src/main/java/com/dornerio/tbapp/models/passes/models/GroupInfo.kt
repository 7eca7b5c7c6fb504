/*
 * Pairs a group id with a flag marking whether that group is primary.
 */
package com.dornerio.tbapp.models.passes.models

data class GroupInfo(
    val _id: String,
    val isPrimary: Boolean
)
