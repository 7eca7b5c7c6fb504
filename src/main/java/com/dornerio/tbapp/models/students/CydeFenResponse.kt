package com.dornerio.tbapp.models.students

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Top-level API envelope; the targets sit inside cydeFenData.
 */
@Keep
data class CydeFenResponse(
    val curTime: String,
    @SerializedName("data")
    val cydeFenData: CydeFenData,
    val message: String,
    val success: Boolean
) {
    /**
     * items sits in the class body, so it is excluded from equals and copy.
     */
    var items: ArrayList<Any> = arrayListOf()
}
