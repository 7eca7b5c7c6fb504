/*
 * Renders a supergroup's banners as an auto-scrolling, looping Compose pager inside a RecyclerView
 * row, and reports banner views and taps to analytics. The companion inflates the data-binding
 * layout and builds the holder. bind then maps each Banner to one AppBanner in the same order, so
 * a pager index points to the same entry in both lists. A tap runs impression tracking, an
 * optional skill-explore event, click tracking and then navigation, which is chosen by the form of
 * the deeplink. Impression callbacks go to the caller's listener with a running count kept for
 * each bind call.
 */
package com.dornerio.tbapp.select.testbookSelect.views.viewHolders

import app.analytics.AccountRecord
import app.analytics.FormState
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import banners.AppBannersPagerUI
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.dornerio.tbapp.models.misc.AppBanner
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.supergroup.bannerDetails.Banner
import com.dornerio.tbapp.models.supergroup.bannerDetails.TargetSuperGroup
import com.dornerio.tbapp.select.R
import app.databinding2.ComposeBindingBase
import app.analytics.events.BannerTrackingEvent
import app.analytics.events.SelectPromotionEvent
import app.analytics.events4.SkillExploreActivityEvent
import android.webkit.URLUtil
import app.analytics.SkillExploreActivityAttributes
import com.dornerio.tbapp.libs.PackageUtils
import app.ui.typography.AppTheme
import tracker.AnalyticsTracker
import java.util.Date

class SuperGroupLoopingViewHolder(val binding: ComposeBindingBase) :
    RecyclerView.ViewHolder(binding.root), LifecycleObserver {
    companion object {
        private val layoutRes = R.layout.super_group_looping_banner_item
            /**
             * Inflates without attaching to the parent, because RecyclerView adds the item view
             * itself; the returned holder wraps that binding.
             */
            fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SuperGroupLoopingViewHolder {
                val binding =
                    DataBindingUtil.inflate<ComposeBindingBase>(inflater, getLayout(), viewGroup, false)
                return SuperGroupLoopingViewHolder(binding)
            }

        /**
         * Both create and outside callers read the layout id from here, so they always refer to
         * the same resource.
         */
        fun getLayout(): Int = layoutRes
    }
    /**
     * Call this on every rebind: it replaces the ComposeView content, so a recycled holder shows
     * only the latest supergroup. Because counter is a local captured by the onImpression lambda,
     * it restarts at zero on each bind. The first impression reports (index, 0) and the next
     * reports (index, 1).
     */
    fun bind(targetSupergroup: TargetSuperGroup, listener: (Int, Int) -> Unit) {
        val context = binding.root.context
        // number of impressions reported to the listener so far
        var counter = 0
        val composeView = binding.composeView
        binding.composeView.setContent {
            AppTheme {
                // When banners is empty, no pager content is emitted at all.
                if (targetSupergroup.banners.isNotEmpty()) {
                        // productId, or an empty string when it is null, becomes the id. Because
                        // the mapping is one-to-one and keeps order, any index from the pager is
                        // also valid for targetSupergroup.banners.
                        val appBannersData = targetSupergroup.banners
                            .map { banner ->
                                AppBanner(
                                    id = banner.productId.orEmpty(),
                                    key = banner.key,
                                    title = banner.productName,
                                    image_url = banner.image,
                                    deeplink = banner.deeplink,
                                    product_id = banner.productId,
                                    product_name = banner.productName,
                                    promotion_type = banner.promotionType,
                                )
                        }
                    if (appBannersData.isEmpty()) {
                        binding.composeView.visibility = View.GONE
                    } else {
                        val appBannerData = AppBannerData(
                            data = ArrayList(appBannersData),
                            current_time = targetSupergroup.currentTime
                        )

                        // Pages advance every 5000 ms and wrap around. Each image fills the full
                        // width at a 1.6 width-to-height ratio and is cropped to fit.
                        AppBannersPagerUI(
                            modifier = Modifier.fillMaxWidth(),
                            appBannerData = appBannerData,
                            infiniteCarousal = true,
                            pagerScrollTimeInMills = 5000L,
                            strokeColor = MaterialTheme.colors.surface,
                            bannerImageModifier = Modifier.fillMaxWidth().wrapContentHeight().aspectRatio(1.6f),
                            contentScale = ContentScale.Crop,
                            onBannerClick = { index ->
                                trackImpression(
                                    targetSupergroup.banners[index],
                                    index,
                                    context
                                )
                                if (PackageUtils.isCalveDexPackage(itemView.context.applicationContext.packageName)) {
                                    // This event is sent only when the running app's package name
                                    // passes isCalveDexPackage. It comes after the impression
                                    // event and before the click event.
                                    AnalyticsRouter.trackEvent(
                                        SkillExploreActivityEvent(
                                            SkillExploreActivityAttributes(
                                                screen = "Banners",
                                                category = "MiniCourses",
                                                clickText = "MiniCourses"
                                            )
                                        ),
                                        composeView.context
                                    )
                                }
                                trackClick(
                                    targetSupergroup.banners[index],
                                    itemView.context
                                )

                                val deeplink =
                                    appBannerData.data.getOrNull(index)?.deeplink
                                if (deeplink.isNullOrEmpty()) {
                                    // A null or empty deeplink stops here with a toast. No
                                    // navigation happens, but both tracking events have already
                                    // been sent.
                                    ToastUtils.showShortToast(context, "Banner Deeplink is empty")
                                } else if (!URLUtil.isNetworkUrl(deeplink)) {
                                    // Any deeplink that URLUtil does not treat as an http or https
                                    // URL, such as an app scheme, is opened with a generic VIEW
                                    // intent.
                                    val navigationIntent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                                    navigationIntent.putExtra("branch_force_new_session", true)

                                    // If no activity handles the URI, the exception is logged and
                                    // the tap does nothing more, with no toast shown to the user.
                                    try {
                                        context.startActivity(navigationIntent)
                                    } catch (exception: ActivityNotFoundException) {
                                        // Deeplink is wrong
                                        Log.e("SuperGroupLoopingViewHolder", "bindClickListener: wrong deeplink => $deeplink", exception)
                                    }
                                } else {
                                    // http and https deeplinks are passed to
                                    // AnalyticsTracker.startApp together with the context, rather
                                    // than opened through an intent.
                                    AnalyticsTracker.startApp(
                                        Pair(
                                            context,
                                            SelectBannerDeeplinkBundle(deeplink)
                                        )
                                    )
                                }
                            },
                            onImpression = { index ->
                                listener(index, counter)
                                counter++
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends a BannerTrackingEvent whose AccountRecord holds banner data in its fields.
     * promotionName goes in countryCode, url in locale, deeplink in token and productId in
     * displayName. The current screen name with a _TOP suffix goes in timezone. Missing strings
     * become empty strings.
     */
    private fun trackClick(
        banner: Banner,
        context: Context
    ) {

        val accountRecord = AccountRecord().apply {
            email = ""
            phone = ""
            countryCode = banner.promotionName ?: ""
            locale = banner.url ?: ""
            token = banner.deeplink ?: ""
            // When parseDateTime yields null for the timer start or end, the epoch Date(0) is
            // stored instead, so neither date field is left null.
            createdAt = DateUtils2.parseDateTime(banner.timerStartTime)
                ?: Date(0)
            updatedAt = DateUtils2.parseDateTime(banner.timerEndTime)
                ?: Date(0)
            displayName = banner.productId ?: ""
            avatarUrl = "CalveDex"
            timezone = AnalyticsRouter.getCurrentScreenName() + "_TOP"
        }
        AnalyticsRouter.trackEvent(
            BannerTrackingEvent(
                accountRecord
            ),
            context
        )
    }

    /**
     * Sends a SelectPromotionEvent that describes the tapped banner and its pager position. It is
     * called from the click handler, not from onImpression, so it fires once per tap.
     */
    private fun trackImpression(
        banner: Banner,
        index: Int,
        context: Context
    ) {
        // Keeps only the text after the last slash of the image URL: an image ending in
        // /banners/x.png gives x.png. A value with no slash gives lastIndexOf of -1, so
        // substring(0) returns the whole string.
        val imageName = run {
            val image = banner.image ?: null
            if (image != null) {
                val slashIndex = image.lastIndexOf("/")
                banner.image?.substring(slashIndex + 1)
            } else {
                null
            }
        }
        val formState = FormState().apply {

            firstName = banner.key ?: ""
            // The pager index is stored as a string, so the third banner gives 2.
            lastName = index.toString()
            email = AnalyticsRouter.getCurrentScreenName()
            phone = banner.promotionName ?: ""
            street = banner.productId ?: ""
            state = imageName ?: ""
            zipCode = banner.deeplink ?: ""
            // enabled is true only for the exact, case-sensitive string Active; null or any other
            // value gives false.
            enabled = banner.timerActive == "Active"
            memo = banner.timerStartTime ?: ""
            company = banner.timerEndTime ?: ""
            description = banner.timerText ?: ""
            tag = banner.productId ?: ""
            label = banner.productName ?: ""
            city = banner.promotionType ?: ""
        }
        AnalyticsRouter.trackEvent(
            SelectPromotionEvent(
                formState
            ),
            context
        )
    }
}
