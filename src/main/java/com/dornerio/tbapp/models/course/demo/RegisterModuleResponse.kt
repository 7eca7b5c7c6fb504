/*
 * Parses a module registration reply with server time, message and success flag.
 */
package com.dornerio.tbapp.models.course.demo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterModuleResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
){
    /**
     * Declared in the body, so equals, hashCode and toString ignore it.
     */
    var moduleId: String = ""
}
