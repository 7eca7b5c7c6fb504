/*
 * Holds the data for one custom notification: its channel and optional group, click and delete
 * intents, several bitmaps, message and title, timing and sticky settings, the WebEngage push
 * payload, three extra images, three deeplinks, a link and call-to-action text.
 */
package com.dornerio.tbapp.notifications.notificationTypes.entity

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.annotation.Keep
import com.dornerio.tbapp.notifications.models.Channel
import com.dornerio.tbapp.notifications.models.ChannelGroup
import com.webengage.sdk.android.actions.render.PushNotificationData

/**
 * Keep stops code shrinking from removing or renaming the class. Callers must pass channel, id,
 * msg, title, pushNotificationData and link because they have no defaults, though
 * pushNotificationData and link may be null.
 */
@Keep
data class CustomNotificationModel(
     var channel: Channel,
     var channelGroup: ChannelGroup? = null,
     val id: Int,
     val pendingIntent: PendingIntent? = null,
     val deletIntent: PendingIntent? = null,
     var bitmap: Bitmap? = null,
     var bitmapBig: Bitmap? = null,
     var bitmapSmall: Bitmap? = null,
     val msg: String,
     var title: String,
     var time: Long? = 0L,
     var isSticky: Boolean = false,
     var stickyTill: Long? = 0L,
     var pushNotificationData: PushNotificationData?,
     var dismiss: Boolean = false,
     var UI: String? = "0",
     var img1: Bitmap? = null,
     var img2: Bitmap? = null,
     var img3: Bitmap? = null,
     var deeplink1: String? = null,
     var deeplink2: String? = null,
     var deeplink3: String? = null,
     var groupId: String? = "",
     var link: String?,
    var ctaText: String? = null
)
