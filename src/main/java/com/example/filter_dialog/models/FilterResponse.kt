/*
 * Top-level response that Gson fills from JSON, reading the data key into filterData alongside
 * time, message and success flag.
 */
package com.example.filter_dialog.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterResponse(
    val curTime: String,
    @SerializedName("data")
    val filterData: FilterData,
    val message: String,
    val success: Boolean
) {
    companion object {
        /**
         * JSON that marks with 1 each filter's type and its items' _id, name, count and parId.
         */
        val queryFields: String
            get() = "{\"filter\":{\"filters\":{\"type\":1,\"items\":{\"_id\":1,\"name\":1,\"count\":1,\"parId\":1}}}}"
    }
}
