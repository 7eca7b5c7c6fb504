/*
 * Course name and id pair; both default to empty strings when the JSON omits them.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CoursesItem(

	@SerializedName("name")
	val name: String = "",

	@SerializedName("id")
	val id: String = ""
)
