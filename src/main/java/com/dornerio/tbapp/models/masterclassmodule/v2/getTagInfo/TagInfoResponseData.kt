/*
 * Carries one tag's id, title and type for parsing and parcelling.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.getTagInfo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson fills tagID from either id or _id; if both keys appear, the one read last wins.
 */
@Parcelize
data class TagInfoResponseData(
    @SerializedName("id", alternate = ["_id"])
    val tagID: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val tagType: String? = null
): Parcelable
