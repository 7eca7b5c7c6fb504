/*
 * Gson maps one category's score range here, and either bound may be null when its key is absent.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class CutOffsItem(

	@field:SerializedName("upperBound")
	val upperBound: Float?,

	@field:SerializedName("lowerBound")
	val lowerBound: Float?,

	@field:SerializedName("category")
	val category: String?
)
