package com.dornerio.tbapp.models.dnd

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Fields without a SerializedName name hold view state such as expansion and selection, and are not read from
 * the response.
 */
@Keep
@Parcelize
data class DoubtSubjectItem(
    @SerializedName("children")
    var children: ArrayList<DoubtChapterItem>? = arrayListOf(),
    @SerializedName("count")
    val count: Int? = 0,
    @SerializedName("_id")
    var Id: String = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("type")
    var type: String? = "",

    var childrenCount: Int = 0,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false,
    var searchType: String? = ""

): Parcelable, Cloneable {

    /**
     * The copy is shallow, so a clone shares the same children list as the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }
}
