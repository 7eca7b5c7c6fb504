package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from shrinking so the serialized names on each field still map to the JSON keys; both parts
 * may be absent.
 */
@Keep
data class Confirm(
    @c_2("email") var email: Email?,
    @c_2("mobile") var mobile: Mobile?,
)
