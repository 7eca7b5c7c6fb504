package com.dornerio.tbapp.models.tests.testLanguages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response missing any key still maps without failing.
 */
@Keep
data class TestLanguages(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: TestLanguagesData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
