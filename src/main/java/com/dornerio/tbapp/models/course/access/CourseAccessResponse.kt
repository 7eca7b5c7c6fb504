package com.dornerio.tbapp.models.course.access

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class CourseAccessResponse {
    @a_2
    @c_2("success")
    var success: Boolean = false

    @a_2
    @c_2("data")
    lateinit var data: CoursesResponseData

    @a_2
    @c_2("message")
    lateinit var message: String

    @a_2
    @c_2("curTime")
    lateinit var curTime: String

    /**
     * Not annotated, so it stays false after parsing until setPaidAccount copies the access flag.
     */
    var paidAccount: Boolean = false

    fun hasPaidAccount(): Boolean {
        return paidAccount
    }

    // Takes the paid state from the access flag of the response data
    fun setPaidAccount() {
        // Reading data before it is assigned throws, because it is lateinit; call only after
        // parsing.
        paidAccount = data.access
    }
}
