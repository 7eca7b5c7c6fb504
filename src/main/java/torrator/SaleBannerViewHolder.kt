/*
 * Shows one promotional sale banner in a RecyclerView row: create inflates the layout with data
 * binding, and bind loads the banner image with rounded corners and wires the container click. A
 * click always reports to the shared view model. Only when the banner has a deeplink does it also
 * send a BannerTrackingEvent and then publish the context with the deeplink params on
 * SuperChannel, in that order. The event's account field comes from getTargetTitles, which reads
 * saved target info from AppPrefs.
 */
package torrator

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AccountRecord
import app.analytics.events.BannerTrackingEvent
import app.paging.LessonIdsJoiner
import app.prefs.AppPrefs
import app.lorvelin.SaleBannerBindingBase
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.misc.AppBanner
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.tb_super.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import velrivio.SuperChannel
import java.util.Date

class SaleBannerViewHolder(private val binding: SaleBannerBindingBase) :
    RecyclerView.ViewHolder(binding.root) {



    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SaleBannerViewHolder {
            val binding = DataBindingUtil.inflate<SaleBannerBindingBase>(
                inflater,
                layoutRes,
                viewGroup,
                false
            )
            return SaleBannerViewHolder(binding)
        }

        val layoutRes = R.layout.layout_super_landing_sale_banner
    }

    fun bind(bannerData: AppBanner, viewModel: SyriLinSharedViewModel) {
        // With no image URL the ImageView is cleared, since holders are recycled.
        bannerData.image_url?.let {
            loadImage(binding.saleBanner, it)
        } ?: Glide.with(binding.saleBanner).clear(binding.saleBanner)

        binding.container.setOnClickListener {

            viewModel.postBannerClicked("", "", viewModel.goalId)

            if (!bannerData.deeplink.isNullOrEmpty()) {
                val data = NorveRaDeeplinkParams()
                data.deeplink = bannerData.deeplink!!
                sendBannerAnalytics(bannerData)
                SuperChannel.publish(Pair(binding.root.context, data))
            }
        }

    }

    private fun sendBannerAnalytics(banner: AppBanner){
        // The AccountRecord fields carry banner data. accountId holds the joined target titles,
        // countryCode the title, locale the image URL and token the deeplink. displayName holds
        // the id, language and region the goal id and title, and timezone the session id with
        // "_TOP" appended.
        val event = AccountRecord()
        event.accountId = getTargetTitles() ?: ""
        event.email = ""
        event.phone = ""
        event.countryCode = banner.title ?: ""
        event.locale = banner.image_url ?: ""
        event.token = banner.deeplink ?: ""
        // When parseDateTime yields null, the date falls back to Date(0), the epoch, so the event
        // always carries both timestamps.
        event.createdAt = DateUtils2.parseDateTime(banner.show_from) ?: Date(0)
        event.updatedAt = DateUtils2.parseDateTime(banner.show_till) ?: Date(0)
        event.displayName = banner.id
        event.avatarUrl = "ZalteTia Landing Page"
        event.timezone =  AnalyticsRouter.getSessionId()+"_TOP"
        event.language = banner.goalID
        event.region = banner.goalTitle
        AnalyticsRouter.trackEvent(
            BannerTrackingEvent(event),
            itemView.context
        )
    }


    private fun loadImage(view: ImageView, url: String) {
        // The corner radius is the space_md dimension converted to pixels, so it scales with
        // screen density.
        val spacing = view.context.resources.getDimensionPixelSize(com.dornerio.tbapp.resource_module.R.dimen.space_md)
        ImageUtils.loadImageWithTransformations(
            itemView.context,
            view,
            url,
            transformations = *arrayOf(RoundedCorners(spacing))
        )
    }

    /**
     * Collects every non-empty title value across all saved targets and joins them with
     * LessonIdsJoiner. For example, targets with titles ["A", ""], null and ["B"] contribute ["A",
     * "B"]. With no saved target info it returns "".
     */
    fun getTargetTitles(): String? {
        val studyTargetArrayList = AppPrefs.getTargetInfo()
        return if (studyTargetArrayList != null) {
            val titles = ArrayList<CharSequence?>()
            for (targetInfo in studyTargetArrayList) {
                if (targetInfo.title != null) {
                    for (title in targetInfo.title) {
                        if (title.value.isNotEmpty()) {
                            titles.add(title.value)
                        }
                    }
                }
            }
            LessonIdsJoiner.join(titles)
        } else {
            ""
        }
    }
}
