/*
 * Groups the payload of CytaNoInfoResponse into four parts: basic class info, a Module, the next
 * activity and a Practice. Gson maps each part from its named JSON key, and the first and third
 * use types from other model packages.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.BasicClassInfo
import com.dornerio.tbapp.models.ixbeVex.model.NextActivity

data class Data(
    @SerializedName("basicClassInfo")
    var basicClassInfo: BasicClassInfo,
    @SerializedName("module")
    var module: Module,
    @SerializedName("nextActivity")
    var nextActivity: NextActivity,
    @SerializedName("practice")
    var practice: Practice
)
