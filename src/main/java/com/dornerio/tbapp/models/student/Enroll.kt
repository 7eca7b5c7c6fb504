/*
 * Gson fills the success flag, message and curTime string from matching JSON keys, and absent keys
 * keep false or null.
 */
package com.dornerio.tbapp.models.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Enroll {
    @Expose
    @SerializedName("success")
    var isSuccess: Boolean = false

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("curTime")
    var curTime: String? = null
}
