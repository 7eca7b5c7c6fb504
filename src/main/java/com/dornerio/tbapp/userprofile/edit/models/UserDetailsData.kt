package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The student's profile as the edit-profile screen shows it; every field may be missing.
 * mobile and mobileVerified are the full numbers, country code included.
 */
@Keep
data class UserDetailsData(
    @c_2("name") var name: String?,
    @c_2("email") var email: String?,
    @c_2("image") var image: String?,
    @c_2("mobile") var mobile: String?,
    @c_2("mobileVerified") var mobileVerified: String?,
    @c_2("dob") var dob: String?,
    @c_2("location") var location: Location?,
    @c_2("meta") var meta: Meta?,
)
