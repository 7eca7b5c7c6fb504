/*
 * Width and height pair parsed from the JSON keys of the same names.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AspectRatio(

	@SerializedName("height")
	val height: Int,

	@SerializedName("width")
	val width: Int
)
