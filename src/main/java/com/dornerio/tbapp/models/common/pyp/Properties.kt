/*
 * Gson maps this bag of display and enrolment properties: title, subtitle, description, logo, pass
 * text, group lists and enrolment flags.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.GroupInfo
import com.dornerio.tbapp.models.common.SuperGroupInfo
import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so they can be changed after parsing. aliases and subTitle are Any?, so Gson
 * fills them with whatever JSON shape arrives, and callers must check the type first.
 */
@Keep
data class Properties(
    @SerializedName("aliases")
    var aliases: Any?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("groupInfo")
    var groupInfo: List<GroupInfo>?,
    @SerializedName("isEnrollable")
    var isEnrollable: Boolean?,
    @SerializedName("logo")
    var logo: String?,
    @SerializedName("noEntityPresent")
    var noEntityPresent: Boolean?,
    @SerializedName("passText")
    var passText: String?,
    @SerializedName("subTitle")
    var subTitle: Any?,
    @SerializedName("superGroupInfo")
    var superGroupInfo: List<SuperGroupInfo>?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("webEngageId")
    var webEngageId: String?
)
