/*
 * Holds one tag read by Gson from the JSON keys count, _id, title, type and parents; parents has
 * no default, so Kotlin callers must pass it.
 */
package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TagsItem(

	@SerializedName("count")
	val count: Int? = 0,

	@SerializedName("_id")
	val Id: String? = "",

	@SerializedName("title")
	val title: String? = "",

	@SerializedName("type")
	val type: String? = "",

	@SerializedName("parents")
	val parents: List<ParentsItem>?
)
