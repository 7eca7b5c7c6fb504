/*
 * Gson-mapped supergroup id, primary flag and title.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperGroupInfo(
        @SerializedName("_id")
        val id: String,
        @SerializedName("isPrimary")
        val isPrimary: Boolean,
        @SerializedName("title")
        val title: String
) {
        /**
         * Declared in the class body, so equals, hashCode and copy ignore it; it starts false.
         */
        var isState = false
}
