/*
 * Describes a notification channel group with read-only fields, each of which may be null.
 */
package com.dornerio.tbapp.notifications.models

import androidx.annotation.Keep

@Keep
data class ChannelGroup(
	val cGroupname : String?,
	val cGroupId : Int?,
	val idUpdate : Boolean?,
	val cGroupDescription : String?
)
