package com.dornerio.tbapp.models.dnd

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields without a c_2 name hold view state such as expansion and selection, and are not read from
 * the response.
 */
@Keep
@Parcelize
data class DoubtSubjectItem(
    @c_2("children")
    var children: ArrayList<DoubtChapterItem>? = arrayListOf(),
    @c_2("count")
    val count: Int? = 0,
    @c_2("_id")
    var Id: String = "",
    @c_2("title")
    var title: String? = "",
    @c_2("type")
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
