/*
 * Wraps one doubt; Gson fills it from a JSON doubt key, or from answer when that key appears
 * instead.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.DoubtsItem
import com.google.gson.annotations.SerializedName

@Keep
data class Data(

	@SerializedName(value = "doubt", alternate = ["answer"])
	val doubt: DoubtsItem?
)
