/*
 * Wraps Data with time, success flag and message, each nullable and null by default.
 */
package com.dornerio.tbapp.models.blockedDetails.blockedUserDetails

import androidx.annotation.Keep

@Keep
data class BlockedUserDetails(

	val curTime: String? = null,

	val data: Data? = null,

	val success: Boolean? = null,

	val message: String? = null
)
