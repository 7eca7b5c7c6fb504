package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.GroupInfo
import com.dornerio.tbapp.models.common.SuperGroupInfo
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is a nullable var, so any field may be null and can be reassigned after
 * construction. aliases and subTitle are typed Any?.
 */
@Keep
data class Properties(
    @c_2("aliases")
    var aliases: Any?,
    @c_2("description")
    var description: String?,
    @c_2("groupInfo")
    var groupInfo: List<GroupInfo>?,
    @c_2("isEnrollable")
    var isEnrollable: Boolean?,
    @c_2("logo")
    var logo: String?,
    @c_2("noEntityPresent")
    var noEntityPresent: Boolean?,
    @c_2("passText")
    var passText: String?,
    @c_2("subTitle")
    var subTitle: Any?,
    @c_2("superGroupInfo")
    var superGroupInfo: List<SuperGroupInfo>?,
    @c_2("title")
    var title: String?,
    @c_2("webEngageId")
    var webEngageId: String?
)
