/*
 * Holds a session token, a message and a logout flag, all declared non-null.
 */
package com.dornerio.tbapp.models.session

import androidx.annotation.Keep

@Keep
data class Data(
    val activeSessionToken: String,
    val message: String,
    val shouldLogout: Boolean
)
