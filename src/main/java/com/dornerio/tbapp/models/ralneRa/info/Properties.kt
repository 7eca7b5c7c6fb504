/*
 * Describes one exam for Gson: text and logo fields, an enrollable flag, stage names, and lists of
 * group and super-group entries.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * aliases and subTitle are typed Any, so Gson stores whatever JSON shape arrives, such as a
 * string, map, list or null.
 */
@Keep
data class Properties(
    @SerializedName("aliases")
    val aliases: Any,
    @SerializedName("description")
    val description: String,
    @SerializedName("examStages")
    val examStages: List<String>,
    @SerializedName("groupInfo")
    val groupInfo: List<GroupInfo>,
    @SerializedName("isEnrollable")
    val isEnrollable: Boolean,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("passText")
    val passText: String,
    @SerializedName("subTitle")
    val subTitle: Any,
    @SerializedName("superGroupInfo")
    val superGroupInfo: List<SuperGroupInfo>,
    @SerializedName("title")
    val title: String,
    @SerializedName("webEngageId")
    val webEngageId: String
)
