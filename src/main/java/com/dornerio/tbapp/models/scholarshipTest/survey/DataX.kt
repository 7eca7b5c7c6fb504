package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The id list is nullable, so handle a missing list.
 */
@Keep
data class DataX(
    @c_2("id")
    val `id`: List<String>?
)
