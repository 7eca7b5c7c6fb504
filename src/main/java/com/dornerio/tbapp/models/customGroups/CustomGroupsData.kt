/*
 * The data payload of CustomGroupsResponse, holding the Group list from JSON "groups".
 */
package com.dornerio.tbapp.models.customGroups

import com.google.gson.annotations.SerializedName

data class CustomGroupsData (

        @SerializedName("groups") val groups: List<Group>
)
