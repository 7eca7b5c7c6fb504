/*
 * Wraps a single class id read from the JSON key "classId".
 */
package com.dornerio.tbapp.models.customGroups

import com.google.gson.annotations.SerializedName

data class GroupId (

	@SerializedName("classId") val classId : String
)
