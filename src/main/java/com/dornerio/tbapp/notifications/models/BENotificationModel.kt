/*
 * Holds what is needed to show one notification: its channel and group, tap and dismiss intents,
 * image references, text, timing, sticky settings and WebEngage push data. Only id, title,
 * mp_message and pushNotificationData lack defaults, so every caller must supply them.
 */
package com.dornerio.tbapp.notifications.models

import android.app.PendingIntent
import androidx.annotation.Keep
import com.webengage.sdk.android.actions.render.PushNotificationData

/**
 * Most fields are var, so a model can be filled in step by step after it is created.
 */
@Keep
data class BENotificationModel(
    var channel: BENotificationChannel? = null,
    var channelGroup: ChannelGroup? = null,
    val id: Int,
    var pendingIntent: PendingIntent? = null,
    val deletIntent: PendingIntent? = null,
    var bitmap: String? = null,
    var bitmapBig: String? = null,
    var groupId: String = "",
    var bitmapSmall: String? = null,
    var title: String,
    var mp_message: String,
    var time: Long? = 0,
    var isSticky: Boolean = false,
    var stickyTill: Long? = 0,
    var pushNotificationData: PushNotificationData,
    var link: String? = null,
    var UI: String? = null,
    var ctaText: String? = null,
    var entityId: String? = "",
    var category: String? = ""
)
