/*
 * Models the reply to posting a selected group tag: a success flag, an optional message and a data
 * string.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.postSelectedGroupTag

import androidx.annotation.Keep

@Keep
data class MasterclassSelectedGroupTagResponse(
    val success : Boolean = false,
    val message: String? = "",
    val data : String
)
