/*
 * Pairs a group's name and id with a mutable selection flag that starts false.
 */
package com.dornerio.tbapp.models.search.dailyLiveCoaching

data class GroupsModel(
    val groupName: String,
    val groupId: String,
    var isSelected: Boolean = false
)
