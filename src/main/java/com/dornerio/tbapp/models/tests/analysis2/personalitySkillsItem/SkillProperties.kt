/*
 * One skill entry from the reply's data list, mapped by Gson; any string may be null.
 */
package com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkillProperties(
    @SerializedName("title")
    var title: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("tag")
    var tag: String?
)
