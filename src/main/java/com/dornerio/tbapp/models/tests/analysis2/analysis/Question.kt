/*
 * Describes one question's id, its QSNo and SSNo numbers and its status string.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys QSNo and SSNo map onto the properties qSNo and sSNo.
 */
@Keep
data class Question(
        @SerializedName("id")
        var id: String?,
        @SerializedName("QSNo")
        var qSNo: Int?,
        @SerializedName("SSNo")
        var sSNo: Int?,
        @SerializedName("status")
        var status: String?
)
