package com.dornerio.tbapp.models.ixbeVex.model

import androidx.annotation.Keep

/**
 * The answer of api/v1/generate-fb-token: the custom token that signs the student in to Firebase.
 */
@Keep
data class FirebaseTokenResponse(
    val success: Boolean = false,
    val data: Data? = null
) {
    @Keep
    data class Data(
        val token: String? = null
    )
}
