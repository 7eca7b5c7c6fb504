/*
 * Renders one live-test card and keeps it in step with the time remaining to its start or end.
 * `bind` resets and fills every view that can differ between cards, because a recycled holder
 * still shows the previous card's state. It then hands off to `bindStatus`, which builds the
 * secondary line from the wrapper's ISO start/end times compared with the current clock.
 * `bindStatus` may rewrite `wrapper.status` to CHECK, so the change stays on the data object. That
 * object is the one the click handler later passes to `updatePanelData`.
 */
package livepanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.LivePanelApi2
import app.databinding3.LivePanelBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.libs.DateFormatter
import banner.BannerClickTracker
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class LivePanelCardViewHolder(val binding: LivePanelBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        liveTest: LivePanelDataWrapper,
        api: LivePanelApi2?,
        tracker: BannerClickTracker?
    ) {

        applyCardBackground()
        // The data-binding variable gets the position at bind time, but the click lambda below
        // reads `adapterPosition` again when tapped, so it sees the holder's current position, or
        // -1 once the item is gone.
        binding.position = adapterPosition
        binding.livePanelData = liveTest

        itemView.setOnDebouncedClickListener {
            api?.updatePanelData(liveTest, adapterPosition)
            tracker?.onAllIndiaRankTestClicked(binding.root.context)
        }

        binding.discountText.text = liveTest.title

        // Each visibility branch below must set every view it relies on, since a recycled card may
        // still have the thumbnail, subtitle or divider state of another variant.
        binding.divider.visibility = View.GONE
        if (liveTest.liveTest.isScholarship) {
            binding.divider.visibility = View.VISIBLE
            binding.thumbnail.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            // The scholarship label sits inside the divider view, so it is looked up there rather
            // than through the binding.
            binding.divider.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.scholarship_tv).text =
                itemView.context.getString(R.string.scholarship)
        } else if (liveTest.liveTest.screen == "QUIZ") {
            binding.subtitleText.visibility = View.GONE
            binding.thumbnail.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.thumbnail.visibility = View.GONE
            // Non-scholarship, non-quiz cards show the live-test label followed by a space and the
            // wrapper's `type`.
            binding.subtitleText.text = binding.root.context.getString(R.string.live_test_text) + " " + liveTest.type
        }

        // `status` holds a string resource id, shown directly. `bindStatus` may later replace this
        // text for CHECK and VIEW_RESULT cards, so it must run after this line.
        binding.priceText.text = binding.root.context.getString(liveTest.status)
        binding.infoLayout.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the title's space in the layout when there are no
        // languages.
        binding.titleText.visibility = View.INVISIBLE
        // Example: ["English","Hindi","Tamil","Telugu"] gives the title "English, Hindi +2 more"
        // and langList "English, Hindi, Tamil, Telugu, ". An empty list leaves the title visible
        // but blank.
        liveTest.liveTest.languages?.let {
            var lang = ""
            val size = it.size
            var langList = ""
            it.forEach {
                langList += "$it, "
            }
            // Only the first two languages are listed, the rest are counted
            it.forEachIndexed { index, s ->
                if(index < 2)  {
                    lang =  if(index == 0) "$lang$s" else "$lang, $s"
                }

            }
            if(size > 2) {
                lang += " +${size - 2} more"
            }

            binding.titleText.text = lang
            binding.titleText.visibility = View.VISIBLE

            // Shows the full language list for five seconds
            binding.titleText.setOnDebouncedClickListener {
                if (langList.isNotEmpty()) {
                    // The substring drops the trailing ", " left by the loop above. The
                    // `isNotEmpty` check keeps an empty list from reaching a negative end index.
                    binding.countText.text = "• In ${langList.substring(0,langList.length-2)}"
                    binding.infoLayout.visibility = View.VISIBLE
                    // Each tap queues its own 5000 ms hide, so a later tap can be hidden early by
                    // an earlier tap's pending callback.
                    binding.infoLayout.postDelayed({ binding.infoLayout.visibility = View.GONE }, 5000)
                }
            }
        }
        // This must stay last because it can overwrite `priceText` and rewrite `wrapper.status`.
        bindStatus(liveTest)
    }

    private fun applyCardBackground() {
        itemView.background = ContextCompat.getDrawable(
            itemView.context,
            ThemeUtils.resolveStyleResourceId(
                itemView.context,
                R.attr.bg_card_12dp_rounded
            )
        )
    }

    /**
     * The status picks the secondary line. When no branch or inner condition matches, for example
     * when days is over 15 or negative, the text stays empty.
     */
    private fun bindStatus(wrapper: LivePanelDataWrapper) {
        // Clearing first means any status or `days` value not handled below leaves an empty line
        // instead of a recycled card's text.
        binding.originalPriceText.text = ""
        if (wrapper.status == LiveStatusConstants.REGISTER) {
            // REGISTER shows the window as two "d MMM, hh:mm a" times joined by " - ".
            binding.originalPriceText.text =
                "${
                DateFormatter.formatDate(
                    DateFormatter.parseIsoDate(wrapper.startTime),
                    "d MMM, hh:mm a"
                )
            } - ${
                DateFormatter.formatDate(
                    DateFormatter.parseIsoDate(wrapper.endTime),
                    "d MMM, hh:mm a"
                )
            }"
        } else if (wrapper.status == LiveStatusConstants.REGISTERED) {
            // The day count comes from the start time against now. For 1 the text is "Start in 1
            // day" (singular verb); for 2–15 it is "Starts in N days". For 0, `durationText`
            // spells out the remaining time from now to the start instead.
            val days = DateUtils2.daysBetween(
                DateFormatter.parseIsoDate(wrapper.startTime),
                Calendar.getInstance().time
            )
            if (days in 1..15) {
                binding.originalPriceText.text = if (days == 1) "Start in $days day" else
                    "Starts in $days days"
            } else if (days == 0) {
                binding.originalPriceText.text =
                    "Start in ${DateFormatter.durationText(Calendar.getInstance().time, DateFormatter.parseIsoDate(wrapper.startTime))}"
            }

        } else if (wrapper.status == LiveStatusConstants.START) {
            // Same scheme as REGISTERED but measured to the end time, with "Ends in" wording for
            // 1, 2–15 and 0 days.
            val days = DateUtils2.daysBetween(
                DateFormatter.parseIsoDate(wrapper.endTime),
                Calendar.getInstance().time
            )
            if (days in 1..15) {
                if (days == 1) {
                    binding.originalPriceText.text = "Ends in $days day"
                } else {
                    binding.originalPriceText.text = "Ends in $days days"
                }
            } else if (days == 0) {
                binding.originalPriceText.text =
                    "Ends in ${DateFormatter.durationText(Calendar.getInstance().time, DateFormatter.parseIsoDate(wrapper.endTime))}"
            }

        } else if (wrapper.status == LiveStatusConstants.CHECK) {
            // The result time is `endTime` plus `analysisAfter` minutes, e.g. 30 minutes after the
            // end. This comparison parses the time with `AppUtils.parseServerTime`, while the
            // shown date uses `DateFormatter.parseIsoDate`.
            if (AppUtils.compareDates(
                    DateUtils2.addDuration(
                        AppUtils.parseServerTime(wrapper.endTime),
                        wrapper.analysisAfter,
                        TimeUnit.MINUTES
                    ), Date()
                ) == 1
            ) {

                binding.originalPriceText.text =
                    "Result on ${
                        DateFormatter.formatDate(
                            DateUtils2.addDuration(
                                DateFormatter.parseIsoDate(wrapper.endTime),
                                wrapper.analysisAfter,
                                TimeUnit.MINUTES
                            ), "d MMM, hh:mm a"
                        )
                    }"
                // Both outcomes set the status to CHECK and the label to `check_status`, so only
                // the secondary line differs between them.
                wrapper.status = LiveStatusConstants.CHECK
                binding.priceText.text = binding.root.context.getString(R.string.check_status)
            } else {
                binding.originalPriceText.text = itemView.context.getString(R.string.results_out_soon)
                wrapper.status = LiveStatusConstants.CHECK
                binding.priceText.text = binding.root.context.getString(R.string.check_status)
            }
        } else if (wrapper.status == LiveStatusConstants.TIMEOVER) {

        } else if (wrapper.status == LiveStatusConstants.VIEW_RESULT) {
            // Until analysis is generated, a VIEW_RESULT card is shown, and re-stored in
            // `wrapper.status`, as CHECK. Later binds of the same wrapper then take the CHECK
            // branch.
            if (!wrapper.isAnalysisGenerated) {
                if (AppUtils.compareDates(
                        DateUtils2.addDuration(
                            AppUtils.parseServerTime(wrapper.endTime),
                            wrapper.analysisAfter,
                            TimeUnit.MINUTES
                        ), Date()
                    ) == 1
                ) {
                    binding.originalPriceText.text =
                        "Result on ${
                            DateFormatter.formatDate(
                                DateUtils2.addDuration(
                                    DateFormatter.parseIsoDate(wrapper.endTime),
                                    wrapper.analysisAfter,
                                    TimeUnit.MINUTES
                                ), "d MMM, hh:mm a"
                            )
                        }"
                    wrapper.status = LiveStatusConstants.CHECK
                    binding.priceText.text = binding.root.context.getString(R.string.check_status)
                } else {
                    binding.originalPriceText.text =
                        itemView.context.getString(R.string.results_out_soon)
                    wrapper.status = LiveStatusConstants.CHECK
                    binding.priceText.text = binding.root.context.getString(R.string.check_status)
                }

            } else {
                // With analysis generated the secondary line is blank and the label shows the
                // VIEW_RESULT string.
                binding.originalPriceText.text = ""
                binding.priceText.text = binding.root.context.getString(wrapper.status)
            }
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): LivePanelCardViewHolder {
            // `attachToParent` is false because the RecyclerView attaches the item view itself.
            val binding =
                DataBindingUtil.inflate<LivePanelBinding>(
                    inflater,
                    com.dornerio.tbapp.R.layout.item_live_test_card,
                    viewGroup,
                    false
                )

            return LivePanelCardViewHolder(binding)
        }
    }
}
