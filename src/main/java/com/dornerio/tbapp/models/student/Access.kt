/*
 * Gson maps the success, message, curTime and data JSON keys onto these fields, and absent keys
 * leave them false or null.
 */
package com.dornerio.tbapp.models.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Access {
    @Expose
    @SerializedName("success")
    var isSuccess: Boolean = false

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("curTime")
    var curTime: String? = null

    @Expose
    @SerializedName("data")
    var data: AccessData? = null
}
