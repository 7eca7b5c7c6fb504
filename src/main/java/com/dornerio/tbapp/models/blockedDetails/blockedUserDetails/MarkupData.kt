/*
 * Holds six nullable strings declared as var, so each can be reassigned after construction.
 */
package com.dornerio.tbapp.models.blockedDetails.blockedUserDetails

import androidx.annotation.Keep

@Keep
data class MarkupData(

	var submitText: String? = null,

	var icon: String? = null,

	var description: String? = null,

	var _id: String? = null,

	var type: String? = null,

	var title: String? = null
)
