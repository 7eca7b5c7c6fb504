package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The student's profile as the edit-profile screen shows it; every field may be missing.
 * mobile and mobileVerified are the full numbers, country code included.
 */
@Keep
data class UserDetailsData(
    @SerializedName("name") var name: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("image") var image: String?,
    @SerializedName("mobile") var mobile: String?,
    @SerializedName("mobileVerified") var mobileVerified: String?,
    @SerializedName("dob") var dob: String?,
    @SerializedName("location") var location: Location?,
    @SerializedName("meta") var meta: Meta?,
)
