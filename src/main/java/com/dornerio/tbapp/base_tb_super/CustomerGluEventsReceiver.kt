/*
 * Handles two broadcast actions whose payload is a JSON string in the "data" extra. A deeplink
 * event stores any coupon code in CustomerGluManager and, when a context is present, publishes a
 * navigation triple built from the link or from a fallback URL. An analytics event maps the game
 * event name to a GameRewardEvent, fills its attributes from campaign details and stored goal
 * data, tracks it, then stores the campaign coupon. Any exception, including malformed JSON, ends
 * handling with a printed stack trace.
 */
package com.dornerio.tbapp.base_tb_super

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.SextupleEventAttributes
import app.analytics.events.GameRewardEvent
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.CustomerGluManager
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import org.json.JSONObject

class CustomerGluEventsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Action matching ignores case, and a null intent or action matches neither branch.
            if (intent?.action.equals("CUSTOMERGLU_DEEPLINK_EVENT", true)) {
                val data: String? = intent?.getStringExtra("data")
                val dataObj: JSONObject? = data?.let { JSONObject(it) }
                // getString throws if the key is absent, which the outer catch swallows, so a
                // payload without deepLink publishes no navigation; a missing coupon_code reads as null.
                val deepLink = dataObj?.getString("deepLink")
                // The coupon code is stored even when the context is null and no navigation
                // follows.
                val deepLinkCouponCode = if (dataObj?.has("coupon_code") == true) dataObj.getString("coupon_code") else null
                deepLinkCouponCode?.let {
                    CustomerGluManager.deepLinkCode = it
                }
                context?.let {
                    val norveRaDeeplinkParams = NorveRaDeeplinkParams()
                    // For example, a deepLink of "/HOME" matches, ignoring case, and takes the
                    // fallback path just like an empty link.
                    if(deepLink.isNullOrBlank() || deepLink.equals("/home", true)){
                        if(CustomerGluManager.isUserConsented){
                            norveRaDeeplinkParams.deeplink = "testbook://tbapp/pass?ids=&coupon=${deepLinkCouponCode}"
                        }else{
                            norveRaDeeplinkParams.deeplink = "testbook://tbapp/purchase/super?goalId=${CustomerGluManager.goalId}&couponCode=${CustomerGluManager.deepLinkCode}"
                        }
                    }else{
                        norveRaDeeplinkParams.deeplink = deepLink.toString()
                    }
                    val navigationEvent = Triple(
                        context,
                        norveRaDeeplinkParams,
                        BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK
                    )
                    // The flag is cleared before publishing, so the next fallback link takes the
                    // purchase URL unless consent is set again.
                    CustomerGluManager.isUserConsented = false
                    BaseObreDexModule.publishTriple(navigationEvent)
                }
            }
            /**
             * Handle event tracking related to games
             */
            if (intent?.action.equals("CUSTOMERGLU_ANALYTICS_EVENT", true)) {
                val data: String? = intent?.getStringExtra("data")
                val dataObj: JSONObject? = data?.let { JSONObject(it) }
                // A missing event_name or campaign_details key throws here, so nothing is tracked
                // or stored for that broadcast.
                val eventName = dataObj?.getString("event_name")
                val campaignDetailsObj = dataObj?.getJSONObject("campaign_details")
                val campaignId = campaignDetailsObj?.getString("campaign_id")
                val campaignName = campaignDetailsObj?.getString("campaign_name")

                val sextupleEventAttributes = SextupleEventAttributes()
                // Campaign values go into generic fields: id into ctaText, name into ctaUrl,
                // course type into imageUrl, and the coupon into badge.
                sextupleEventAttributes.apply {
                    title = CustomerGluManager.goalId
                    subtitle = CustomerGluManager.goalName
                    ctaText = campaignId.orEmpty()
                    ctaUrl = campaignName.orEmpty()
                    imageUrl = CustomerGluManager.courseType
                    // The badge prefers the campaign's own coupon_code and falls back to the code
                    // kept from an earlier deeplink event.
                    badge = if (campaignDetailsObj != null && campaignDetailsObj.has("coupon_code")) {
                        campaignDetailsObj.getString("coupon_code").orEmpty()
                    } else {
                        CustomerGluManager.deepLinkCode.orEmpty()
                    }
                }

                // Any other event name yields null, so no event is tracked, but the coupon is
                // still stored below.
                val eventType = when (eventName) {
                    "GAME_PLAYED" -> GameRewardEvent.GameRewardCompanion.GameRewardType.GAME_REWARD_WON
                    "BUTTON_CLICKED" -> GameRewardEvent.GameRewardCompanion.GameRewardType.GAME_COUPON_CLAIMED
                    else -> null
                }

                eventType?.also {
                    AnalyticsRouter.trackEvent(
                        GameRewardEvent(sextupleEventAttributes, it),
                        context
                    )
                }
                // This runs after tracking; if coupon_code is absent, getString throws into the
                // catch, so the stored code stays unchanged.
                campaignDetailsObj?.getString("coupon_code")?.let {
                    CustomerGluManager.deepLinkCode = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
