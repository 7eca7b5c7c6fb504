/*
 * Turns a push payload map into a shown notification. dispatch parses the JSON under "extraData"
 * into a backend model and overlays the top-level title, message and event type. It attaches a
 * deep-link PendingIntent and logs a received event. It then builds a display model whose UI code
 * picks the template. The companion keeps no state, so only the order of steps inside dispatch
 * matters.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.TaskStackBuilder
import app.analytics.NotificationEventAttributes
import app.analytics.events.NotificationEvent
import app.notifications.senders.BannerSmallTemplate
import app.notifications.senders.GroupCtaTemplate
import app.notifications.senders.GroupSummaryTemplate
import app.notifications.senders.TimerBannerTemplate
import app.notifications.senders.TimerTemplate
import com.google.common.reflect.TypeToken
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.notifications.models.BENotificationModel
import com.dornerio.tbapp.notifications.models.Channel
import com.dornerio.tbapp.notifications.notificationTypes.entity.CustomNotificationModel
import json.GsonHolder
import app.valtara.DeepLinkParser

class NotificationReceiver {
    companion object NotificationSender {
        /**
         * True only when "action" equals the string "general".
         */
        fun isGeneralAction(data: Map<String, Any>): Boolean {
            return data.containsKey("action") && data["action"] == "general"
        }

        /**
         * Returns without effect when parsing fails or context is null. The received event is
         * logged before any template is shown.
         */
        fun dispatch(context: Context?, data: Map<String, Any>) {
            parseModel(context, data)?.let { model ->
                context ?: return@dispatch
                trackReceived(model, context)
                buildCustomModel(model).apply {
                    // A null UI counts as "0". Codes "4" and "0", and any unknown code, fall to
                    // GroupSummaryTemplate, the same as "5".
                    when (UI ?: "0") {
                        "1" -> TimerTemplate().show(context, this)
                        "2" -> BannerSmallTemplate().show(context, this)
                        "3" -> TimerBannerTemplate().show(context, this)
                        "5" -> GroupSummaryTemplate().show(context, this)
                        "6" -> GroupCtaTemplate().show(context, this)
                        else -> GroupSummaryTemplate().show(context, this)
                    }
                }
            }
        }

        /**
         * Any exception from Gson gives null. The casts below run outside the try, so a present
         * key with a non-String value throws ClassCastException to the caller.
         */
        private fun parseModel(context: Context?, map: Map<String, Any>): BENotificationModel? {
            val gson = GsonHolder.gson
            return try {
                // A missing "extraData" becomes the string "null" through toString, which does not
                // throw, so Gson returns null and the apply block is skipped.
                gson.fromJson<BENotificationModel>(map["extraData"].toString(),
                    object : TypeToken<BENotificationModel>() {}.type)
            } catch (e: Exception) {
                return null
            }?.apply {
                if (map.containsKey("title")) title = map["title"] as String
                if (map.containsKey("mp_message")) mp_message = map["mp_message"] as String
                // This must come before buildPendingIntent, which copies category into the intent
                // extras.
                if (map.containsKey("eventType")) category = map["eventType"] as String
                pendingIntent = buildPendingIntent(context, this)
            }
        }

        private fun buildPendingIntent(context: Context?,
                                       model: BENotificationModel): PendingIntent? {
            val intent = Intent(Intent.ACTION_VIEW)
            // A null or empty link falls back to the home URI, which still has to pass
            // isKnownDeepLink below.
            val uri = if (model.link.isNullOrEmpty().not()) Uri.parse(model.link) else Uri.parse(
                "exampleapp://app.example/home")
            intent.data = uri
            intent.putExtra("isFromBENotification", true)
            intent.putExtra("category", model.category ?: "")
            intent.putExtra("entityId", model.entityId ?: "")
            intent.putExtra("label", "push")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // A link the app does not open yields no PendingIntent rather than an intent that
            // nothing can handle.
            return if (DeepLinkParser.isKnownDeepLink(uri.toString())) {
                // With a null context no task stack can be built, and null is returned.
                TaskStackBuilder.create(context ?: return null).addNextIntent(intent).run {
                    // FLAG_IMMUTABLE exists only from API 23. Every call uses request code 0, so
                    // notifications whose intents match by action and data share one
                    // PendingIntent, and FLAG_UPDATE_CURRENT gives it the latest extras.
                    if (isApi23OrHigher()) {
                        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_IMMUTABLE)
                    } else {
                        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
                    }
                }
            } else null
        }

        /**
         * Category and entityId fall back to empty strings, matching the extras put on the
         * PendingIntent.
         */
        private fun trackReceived(model: BENotificationModel, context: Context) {
            AnalyticsRouter.trackEvent(NotificationEvent(
                NotificationEventAttributes().also {
                    it.label = "push"
                    it.category = model.category ?: ""
                    it.entityId = model.entityId ?: ""
                }, "notification_received"), context)
        }

        /**
         * Uses the default channel when the model has none. Otherwise each null field falls back
         * to its default (a null cid gives 251), except idUpdate, which passes through unchanged.
         */
        private fun buildCustomModel(model: BENotificationModel): CustomNotificationModel {
            var channelModel = Channel(
                "Important Updates",
                251,
                "Get Important Updates from ExampleApp",
                4,
                true)
            model.channel?.let { channel ->
                channelModel = Channel(
                    channel.cname ?: "Important Updates",
                    channel.cid ?: 251,
                    channel.cdescription ?: "Get Important Updates from ExampleApp",
                    channel.cpriority ?: 4,
                    channel.idUpdate)
            }
            return CustomNotificationModel(
                channelModel,
                channelGroup = model.channelGroup,
                id = model.id,
                pendingIntent = model.pendingIntent,
                deletIntent = model.deletIntent,
                bitmap = UiUtils.fetchBitmap(model.bitmap),
                bitmapBig = UiUtils.fetchBitmap(model.bitmapBig),
                bitmapSmall = UiUtils.fetchBitmap(model.bitmapSmall),
                msg = model.mp_message,
                title = model.title,
                time = model.time,
                isSticky = model.isSticky,
                stickyTill = model.stickyTill,
                pushNotificationData = null,
                UI = model.UI,
                groupId = model.groupId,
                link = model.link,
                ctaText = model.ctaText
            )
        }

        /**
         * Chooses the PendingIntent flags in buildPendingIntent.
         */
        fun isApi23OrHigher() =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    }
}
