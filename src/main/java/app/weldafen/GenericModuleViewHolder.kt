/*
 * Binds a card's title and subtitle and sets a click handler whose route depends on the card type.
 * "default" cards publish a news-read event on SuperChannel; any other type emits its link as a
 * deeplink bundle through BaseUiModule. Both routes then log the same analytics event, which
 * trackClick builds from the pitch link, the pitch name and the card title.
 */
package app.weldafen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.analytics.events.CANewsReadEvent
import app.lorvelin.NewsItemBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CANewsReadAttributes
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithIcon
import com.dornerio.tbapp.tb_super.R
import velrivio.SuperChannel

class GenericModuleViewHolder(
    private val binding: NewsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: SimpleCardWithIcon,
        pitchLink: String?,
        pitchName: String?
    ) {
        binding.titleText.text = data.title
        binding.subtitleText.text = data.subTitle
        if (data.type == "default") {
            // The event carries the fixed Home and DailyNews labels, whichever screen hosts the
            // card.
            binding.cardView.setOnClickListener {
                val selectChannelEvent = CANewsReadEvent(
                    CANewsReadAttributes().apply {
                        screen = "Home"
                        module = "DailyNews"
                    }
                )
                SuperChannel.publish(Pair(binding.root.context, selectChannelEvent))

                trackClick(pitchLink, pitchName,data.title)
            }
        } else {
            binding.cardView.setOnClickListener {

                val originalDeeplink = data.link!!
                // The link goes into the bundle as it is, paired with the item view's context.
                val bundle = SelectBannerDeeplinkBundle(originalDeeplink)
                BaseUiModule.emitSelectChannel(
                    Pair(
                        itemView.context,
                        bundle
                    )
                )

                trackClick(pitchLink, pitchName,data.title)
            }
        }
    }

    private fun trackClick(
        pitchLink: String?,
        pitchName: String?,

        title: String?,

        ) {
        // A missing pitch link or name becomes an empty string. A title of "Quiz" gives the
        // product type genericModuleClicked-Quiz, and a null title gives
        // genericModuleClicked-null.
        val state = ProductPageState().apply {
            productId = pitchLink ?: ""
            productType = "genericModuleClicked-"+title
            screen = "SuperPurchasedExplore"
            productName = pitchName ?: ""
        }

        // The event is tracked with the item view's context, the same context the click events
        // use.
        AnalyticsRouter.trackEvent(AddCourseTrackEvent(state), itemView.context)
    }

    companion object {
        @LayoutRes
        val LAYOUT_RES = R.layout.item_generic_module

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): GenericModuleViewHolder {
            val binding: NewsItemBinding = DataBindingUtil.inflate(inflater, LAYOUT_RES, viewGroup, false)

            return GenericModuleViewHolder(binding)

        }
    }
}
