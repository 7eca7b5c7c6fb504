package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Status stays nullable because the reply may omit it; read null as unknown, not as zero.
 */
@Keep
data class Email(
    @c_2("status") var status: Int?,
)
