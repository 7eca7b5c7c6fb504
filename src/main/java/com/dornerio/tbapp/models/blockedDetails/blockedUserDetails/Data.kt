/*
 * Joins LoginState and MarkupData; either one is null when left out.
 */
package com.dornerio.tbapp.models.blockedDetails.blockedUserDetails

import androidx.annotation.Keep

@Keep
data class Data(

	val loginState: LoginState? = null,

	val markupData: MarkupData? = null
)
