package mappers

import android.app.PendingIntent
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.notifications.notificationTypes.entity.CustomNotificationModel
import com.webengage.sdk.android.actions.render.PushNotificationData
import notifications.NotificationConstants

/**
 * Builds the model the notification templates draw from a WebEngage push. The custom data carries
 * the same keys as the app's own pushes (title, mp_message, UI, link, bitmap, ...); times are in
 * minutes, images are URLs.
 */
fun PushNotificationData.toCustomNotificationModel(
    pendingIntent: PendingIntent?,
    deleteIntent: PendingIntent?
): CustomNotificationModel {
    val data = customData
    fun text(key: String): String? = data?.get(key)?.toString()
    fun image(key: String) = text(key)?.takeIf { it.isNotEmpty() }?.let { UiUtils.fetchBitmap(it) }
    val title = text("title") ?: ""
    return CustomNotificationModel(
        channel = NotificationConstants.importantChannel.copy(),
        id = text("id")?.toIntOrNull() ?: (title + text("mp_message")).hashCode(),
        pendingIntent = pendingIntent,
        deletIntent = deleteIntent,
        bitmap = image("bitmap"),
        bitmapBig = image("bitmapBig"),
        bitmapSmall = image("bitmapSmall"),
        msg = text("mp_message") ?: "",
        title = title,
        time = text("time")?.toLongOrNull() ?: 0L,
        isSticky = text("isSticky").toBoolean(),
        stickyTill = text("stickyTill")?.toLongOrNull() ?: 0L,
        pushNotificationData = this,
        dismiss = text("dismiss").toBoolean(),
        UI = text("UI") ?: "0",
        img1 = image("img1"),
        img2 = image("img2"),
        img3 = image("img3"),
        deeplink1 = text("deeplink1"),
        deeplink2 = text("deeplink2"),
        deeplink3 = text("deeplink3"),
        groupId = text("groupId") ?: "",
        link = text("link"),
        ctaText = text("ctaText")
    )
}
