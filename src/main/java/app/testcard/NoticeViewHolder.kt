/*
 * Shows a test pass notice card in a RecyclerView and routes taps on its call-to-action. bind
 * accepts either a raw pass notice, which PassOffers.Helper turns into a notice item, or a ready
 * notice item. It then sets the icon, margin, subtitle and CTA text. The CTA text chosen in bind
 * is what the click handler later compares against, so a tap either reaches the
 * NoticeActionListener or, when there is none, posts a ShowTestPassesStartEvent on the default
 * EventBus.
 */
package app.testcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import banner.BannerClickTracker
import de.greenrobot.event.EventBus
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.passes.models.TestPassNotice
import com.dornerio.tbapp.models.tbPassBottomSheet.ShowTestPassesStartEvent
import app.databinding3.ProfileCardBinding
import app.pass.NoticeActionListener
import app.util.PassOffers

class NoticeViewHolder(
    private val context: Context,
    private val binding: ProfileCardBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    private fun hideSecondaryViews() {
        binding.constraintLayout5.visibility = View.GONE
        binding.status.visibility = View.GONE
        binding.edit.visibility = View.GONE
    }

    /**
     * Returns the subtitle string. When the item's CTA equals the renew-pass string, it also hides
     * the status, edit and extra layout and returns the item's own subtitle. Otherwise it fills
     * {days} in the days-remaining template, so 12 days left gives that template with 12 in place
     * of {days}.
     */
    private fun buildSubtitle(item: TestPassNoticeItem): String? {
        if (item.getCtaString(context) == context.getString(com.dornerio.tbapp.resource_module.R.string.renew_pass)) {
            hideSecondaryViews()
            return item.getSubtitleString(context)
        } else {
            val daysRemaining =
                context.getString(com.dornerio.tbapp.resource_module.R.string.x_days_remaining)
            return daysRemaining.replace("{days}", item.daysLeftToExpire.toString())
        }
    }

    /**
     * The "testPass" source and the trailing empty string are fixed. Only the item name, CTA text,
     * appeal flag and primary tag differ between the renew and add-more-days taps.
     */
    private fun postShowPassesEvent(item: String, cta: String, disableAppeal: Boolean, primary: String) {
        EventBus.getDefault().post(
            ShowTestPassesStartEvent(
                item,
                cta,
                disableAppeal,
                "testPass",
                primary,
                "",
            )
        )
    }

    fun bind(listener: NoticeActionListener?, testPassNotice: Any, bannerTracker: BannerClickTracker? = null) {
        val item: TestPassNoticeItem

        // Any type other than these two makes the cast below throw. A null current pass or a null
        // built notice makes the !! calls throw.
        if (testPassNotice is TestPassNotice) {
            val notice: TestPassNotice = testPassNotice
            item = PassOffers.Helper.buildMetaNotice(notice.currentTestPass!!)!!
            item.bottomMargin = notice.bottomMargin
        } else {
            item = testPassNotice as TestPassNoticeItem
        }

        // The handler reads the CTA text at tap time, so attaching it before the text is set
        // further down still matches the final text.
        setupClickListener(binding, item, listener, bannerTracker)

        val layoutParams = binding.constraintLayout6.layoutParams as ViewGroup.MarginLayoutParams
        // A zero margin leaves the layout params as they are.
        if (item.bottomMargin != 0) {
            layoutParams.bottomMargin = item.bottomMargin
        }
        if (item.showErrorExclamation) {
            binding.image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_error_exclamation)
            binding.image.setPadding(5, 5, 5, 5)
        } else {
            binding.image.setPadding(0, 0, 0, 0)
            binding.image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_pass_small_ticket)
        }
        binding.executePendingBindings()
        binding.email.text = buildSubtitle(item)

        // Seven days or fewer forces the renew-pass text. For example, 7 days left shows renew
        // pass, while 8 shows the item's own CTA string.
        if (item.daysLeftToExpire > 7) {
            binding.name.text = item.getCtaString(context)
        } else {
            binding.name.text = context.getString(com.dornerio.tbapp.resource_module.R.string.renew_pass)
        }
    }

    private fun setupClickListener(
        binding: ProfileCardBinding,
        item: TestPassNoticeItem,
        listener: NoticeActionListener?,
        bannerTracker: BannerClickTracker?
    ) {
        binding.name.setOnClickListener {
            bannerTracker?.onRenewPassItemClicked(binding.root.context)
            val clickedText = binding.name.text
            val renewPass = context.getString(com.dornerio.tbapp.resource_module.R.string.renew_pass)
            val addMoreDays = context.getString(com.dornerio.tbapp.resource_module.R.string.add_more_days)

            // Without a listener, the test pass sheet is opened through an event
            if (clickedText == renewPass) {
                if (listener != null) {
                    listener.onNoticeDismissed(item)
                } else {
                    postShowPassesEvent("TestPassNoticeItem", renewPass, false, "passRenewal")
                }
            } else if (clickedText == addMoreDays) {
                if (listener != null) {
                    listener.onNoticeClicked(item)
                } else {
                    postShowPassesEvent("TestPassNoticeItem", addMoreDays, false, "passAddMoreDays")
                }
            }
        }
    }

    companion object Factory {
        /**
         * Exposed as a static field so Java callers can read the layout id, which is the same one
         * create inflates.
         */
        @JvmField
        val layoutRes = R.layout.test_pass_notice_item

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ): NoticeViewHolder {
            val binding: ProfileCardBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.test_pass_notice_item,
                viewGroup,
                false
            )
            return NoticeViewHolder(context, binding, fragmentManager)
        }
    }
}
