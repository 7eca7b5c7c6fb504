/*
 * Holds a target's identifier, logo, list of titles and update time string.
 */
package com.dornerio.tbapp.models.misc

data class TargetSuperGroupInfo(
    val _id: String,
    val targetLogo: String,
    val title: List<Title>,
    val updatedOn: String
)
