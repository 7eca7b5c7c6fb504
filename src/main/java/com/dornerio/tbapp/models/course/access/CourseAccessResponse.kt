/*
 * Gson model for an access response with a success flag, CoursesResponseData, a message and time
 * text. setPaidAccount copies data.access into paidAccount for hasPaidAccount to return, so it
 * must run only after data is set, since reading an unset lateinit throws.
 */
package com.dornerio.tbapp.models.course.access

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CourseAccessResponse {
    @Expose
    @SerializedName("success")
    var success: Boolean = false

    @Expose
    @SerializedName("data")
    lateinit var data: CoursesResponseData

    @Expose
    @SerializedName("message")
    lateinit var message: String

    @Expose
    @SerializedName("curTime")
    lateinit var curTime: String

    var paidAccount: Boolean = false

    /**
     * Returns false until setPaidAccount has been called.
     */
    fun hasPaidAccount(): Boolean {
        return paidAccount
    }

    // Takes the paid state from the access flag of the response data
    fun setPaidAccount() {
        paidAccount = data.access
    }
}
