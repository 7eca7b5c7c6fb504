package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as Email; a missing status arrives as null.
 */
@Keep
data class Mobile(
    @c_2("status") var status: Int?,
)
