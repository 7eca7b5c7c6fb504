/*
 * Holds one notification channel's settings; only id and idUpdate can change after construction.
 */
package com.dornerio.tbapp.notifications.models

import androidx.annotation.Keep

@Keep
data class Channel(
	val name: String?,
	var id: Int?,
	val description: String?,
	val priority: Int?,
	var idUpdate: Boolean = false
)
