/*
 * Holds a string selfUnblockAt, four nullable Boolean flags and sid; every field is null unless
 * given.
 */
package com.dornerio.tbapp.models.blockedDetails.blockedUserDetails

import androidx.annotation.Keep

@Keep
data class LoginState(

	val selfUnblockAt: String? = null,

	val blockedUser: Boolean? = null,

	val firstTimeBlocked: Boolean? = null,

	val showWarning: Boolean? = null,

	val selfUnblockWait: Boolean? = null,

	val sid: String? = null
)
