/*
 * Student id and customer id, with the "juspay" object parsed into JusPayAuth.
 */
package com.dornerio.tbapp.models.payment.juspay

import com.google.gson.annotations.SerializedName

data class JusPayStudentDetails(
    val sid: String,
    val juspayCustId: String,
    @SerializedName("juspay")
    val jusPayAuth: JusPayAuth
)
