/*
 * Gson model pairing the email and mobile confirmation objects; a key missing from the JSON leaves
 * its field null.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Confirm(
    @SerializedName("email") var email: Email?,
    @SerializedName("mobile") var mobile: Mobile?,
)
