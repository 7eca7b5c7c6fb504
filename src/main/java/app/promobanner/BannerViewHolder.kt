/*
 * Shows a banner carousel as Compose content inside a RecyclerView row and reports banner
 * impressions, clicks and promotion selections to AnalyticsRouter. Each call to bind replaces the
 * ComposeView content, and the pager's callbacks drive the rest. A click runs onBannerClick for
 * analytics and then opens the banner's deeplink. A page change may send an impression through
 * trackBannerEvent, and each downloaded image is reported to the caller's listener. The
 * currentPage and pageOffset fields are shared across binds and filter out repeated impressions.
 * Rows are built through create in the companion object, which inflates the layout.
 */
package app.promobanner

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AccountRecord
import app.analytics.FormState
import app.analytics.SettingsItemAttributes
import banners.AppBannersPagerUI
import app.databinding3.ComposeBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.router.RouterActivity
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.misc.AppBanner
import com.dornerio.tbapp.models.misc.AppBannerData
import app.analytics.events.BannerTrackingEvent
import app.analytics.events.ClickEvent
import app.analytics.events.SelectPromotionEvent
import app.analytics.events2.HomeExploreActivityEvent
import navigation.NavigationUtils
import app.prefs.AppPrefs
import app.ui.typography.AppTheme
import banner.BannerClickTracker
import app.quiz.support.AppUtils
import java.util.Date

class BannerViewHolder(
    private val binding: ComposeBinding,
    private val screenName: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Current and target page of the last impression sent; -1 means none yet, so the first
     * onBannerChange always sends one. bind does not reset them, so they carry over when the
     * holder is rebound.
     */
    var currentPage = -1
    var pageOffset = -1

    fun bind(
        compact: Boolean = false,
        appBannerData: AppBannerData,
        clickTracker: BannerClickTracker? = null,
        listener: (imageShowCount: Int, position: Int) -> Unit
    ) {
        val context = binding.root.context
        // Counter read by the onImageDownload lambda; it restarts at 0 on each bind. The first
        // download passes 0 as the second listener argument, the next passes 1, and so on.
        var size: Int = 0
        binding.composeView.setContent {
            AppTheme {
                val list = appBannerData.data
                // With no banners nothing is composed, so no click, download or impression
                // callback can run.
                if (list.isNotEmpty()) {
                    AppBannersPagerUI(
                        modifier = Modifier.fillMaxWidth(),
                        appBannerData = appBannerData,
                        infiniteCarousal = true,
                        pagerScrollTimeInMills = 5000L,
                        strokeColor = MaterialTheme.colors.surface,
                        bannerImageModifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .aspectRatio(if (compact) 2.523077f else 1.6f),
                        contentScale = ContentScale.FillWidth,
                        contentShape = RoundedCornerShape(
                            if (compact) 8.dp else 16.dp
                        ),
                        onBannerClick = { position ->
                            onBannerClick(clickTracker, list[position], position, context)
                            list.getOrNull(position)?.deeplink?.let {
                                // An empty deeplink opens nothing, but the click analytics above
                                // have already been sent.
                                if (it.isNotEmpty()) {
                                    // Branch links go to RouterActivity with the link in the
                                    // "branch" extra; any other link becomes an ACTION_VIEW intent
                                    // on the parsed URI.
                                    val intent = if (!NavigationUtils.isBranchLink(it)) Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(it)
                                    ) else Intent(
                                        context,
                                        RouterActivity::class.java
                                    ).apply {
                                        putExtra("branch", it)
                                    }
                                    intent.putExtra(
                                        "branch_force_new_session",
                                        true
                                    )
                                    // Unless the link contains this host, the intent is limited to
                                    // this app's own package, so only the app's own activities can
                                    // handle it; links with the host may resolve to other apps.
                                    if (!it.contains("link.coursesite.example", ignoreCase = true))
                                        intent.setPackage(context.applicationContext.packageName)
                                    try {
                                        context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        // no activity can open this deeplink; the click is ignored
                                    }
                                }
                            }
                        },
                        onImageDownload = { bitmap ->
                            listener.invoke(
                                bitmap,
                                size
                            )
                            size++
                        },
                        onBannerChange = { pagerState ->
                            if (currentPage != pagerState.currentPage || pageOffset != pagerState.targetPage) {
                                // An impression is sent only when the current or target page
                                // differs from the pair last recorded. Example: after (2,2) is
                                // recorded, a swipe that starts toward page 3 reports (2,3) and
                                // sends page 2 again. Settling on (3,3) then sends page 3.
                                val banner = list[pagerState.currentPage]
                                trackBannerEvent(banner, binding.composeView.context, "banner_impression")
                                currentPage = pagerState.currentPage
                                pageOffset = pagerState.targetPage
                            }
                        }
                    )
                }

            }
        }
    }

    /**
     * Sends the click events in a fixed order: the optional tracker, a ClickEvent, banner_clicked,
     * a home-explore click, then a promotion selection. The ClickEvent label counts from 1 while
     * the promotion gets the raw index, so key "x" at index 0 is sent as "x - 1" and as "0".
     */
    private fun onBannerClick(
        clickTracker: BannerClickTracker?,
        banner: AppBanner,
        position: Int,
        context: Context
    ) {
        clickTracker?.onBannerClicked(binding.root.context)
        AnalyticsRouter.trackEvent(
            ClickEvent(
                "Home", "Promo Banner",
                "Promo Banner Clicked", banner.key + " - " + (position + 1)
            ),
            context
        )
        trackBannerEvent(banner, context, "banner_clicked")
        trackClickEvent(context)
        trackPromoEvent(banner, "$position", context)
    }

    /**
     * Flattens the title lists of every stored target info, drops empty values and joins the rest
     * with AppUtils.joinWithComma. With no target info it returns an empty string.
     */
    private fun buildTitleText(): String? {
        val targetInfos = AppPrefs.getTargetInfo()
        if (targetInfos != null) {
            val values = targetInfos.flatMap { it.title ?: emptyList() }
                .filter { it.value.isNotEmpty() }
                .map { it.value }
                .toTypedArray()
            return AppUtils.joinWithComma(values)
        }
        return ""
    }

    private fun trackBannerEvent(
        banner: AppBanner,
        context: Context,
        eventName: String
    ) {
        // Banner fields are packed into AccountRecord slots, for example the banner title into
        // countryCode and the deeplink into token. Missing strings become "", and show dates that
        // DateUtils2.parseDateTime cannot turn into a Date fall back to Date(0).
        val accountRecord = AccountRecord().apply {
            accountId = buildTitleText() ?: ""
            email = ""
            phone = ""
            countryCode = banner.title ?: ""
            locale = banner.image_url ?: ""
            token = banner.deeplink ?: ""
            createdAt =
                DateUtils2.parseDateTime(banner.show_from) ?: Date(0)
            updatedAt =
                DateUtils2.parseDateTime(banner.show_till) ?: Date(0)
            displayName = banner.id
            avatarUrl = screenName
            // The current screen name gets a "_TOP" suffix.
            timezone = AnalyticsRouter.getCurrentScreenName() + "_TOP"
        }
        AnalyticsRouter.trackEvent(BannerTrackingEvent(accountRecord, eventName), context)
    }

    private fun trackClickEvent(context: Context) {
        // isEnabled carries the student paid-user flag, and label carries the current screen name.
        val attributes = SettingsItemAttributes().apply {
            title = "BannerClicked"
            isEnabled = AppPrefs.getIsStudentPaidUser()
            label = AnalyticsRouter.getCurrentScreenName()
        }
        AnalyticsRouter.trackEvent(HomeExploreActivityEvent(attributes), context)
    }

    private fun trackPromoEvent(banner: AppBanner, position: String, context: Context) {
        // Banner fields are packed into FormState slots, with missing strings sent as "".
        val formState = FormState().apply {
            firstName = banner.key ?: ""
            lastName = position
            email = AnalyticsRouter.getCurrentScreenName()
            // file name of the banner image, the part after the last slash
            val imageName = banner.image_url?.let { string ->
                string.substring(string.lastIndexOf("/") + 1)
            }
            phone = banner.title ?: ""
            street = banner.id ?: ""
            // state is set only when image_url is non-null; otherwise it keeps its FormState
            // default. "a/b/c.png" gives "c.png", and a URL with no slash is kept whole because
            // lastIndexOf returns -1 and the substring starts at 0.
            imageName?.let { state = it }
            zipCode = banner.deeplink ?: ""
            country = banner.show_from ?: ""
            company = banner.show_till ?: ""
            // A null enable_timer counts as false.
            enabled = banner.enable_timer == true
            memo = banner.timer_starttime ?: ""
            reference = banner.timer_endtime ?: ""
            description = banner.timer_text ?: ""
            tag = banner.product_id ?: ""
            label = banner.product_name ?: ""
            city = banner.promotion_type ?: ""
        }
        AnalyticsRouter.trackEvent(SelectPromotionEvent(formState), context)
    }

    companion object {
        private val layoutRes = R.layout.looping_banner_item

        val layout: Int
            get() = layoutRes

        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, screen: String): BannerViewHolder {
            return BannerViewHolder(
                DataBindingUtil.inflate(inflater, layout, viewGroup, false),
                screen
            )
        }
    }
}
