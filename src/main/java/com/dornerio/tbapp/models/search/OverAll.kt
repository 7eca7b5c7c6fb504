/*
 * Gson reads the overall cut-off block into this class, with the SNo key read into sNo and cutOffs
 * as a list of CutOffsItem ranges.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class OverAll(

	@field:SerializedName("SNo")
	val sNo: Int?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("cutOffs")
	val cutOffs: List<CutOffsItem>?
)
