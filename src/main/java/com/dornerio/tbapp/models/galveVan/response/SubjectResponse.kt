/*
 * Wrapper whose "subject" key holds a single Subject, null when the key is absent.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectResponse(
    @SerializedName("subject")
    val subject : Subject? = null,
)
