/*
 * Shows the FAQ section of the landing list as a RecyclerView row with Compose content. The
 * companion inflates the layout, and bind fills the ComposeView with a themed FaqSection built
 * from the item's FAQ list. Expanding an FAQ or changing the selected index reports a click to the
 * shared view model.
 */
package app.heading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPageFAQItem
import app.coupon.FaqSection
import app.syrilin.SyriLinSharedViewModel
import app.lorvelin.AbstractComposeOnlyBinding
import app.ui.typography.AppTheme

class FaqHeadingViewHolder(private val binding: AbstractComposeOnlyBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object FaqHeadingFactory {
        fun getLayoutId() = com.dornerio.tbapp.tb_super.R.layout.layout_super_landing_faq_heading

        fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): FaqHeadingViewHolder {
            val layoutId = getLayoutId()
            // Uses attachToRoot false, leaving attachment to RecyclerView.
            val binding = DataBindingUtil.inflate<AbstractComposeOnlyBinding>(inflater, layoutId, parent, false)
            return FaqHeadingViewHolder(binding)
        }
    }

    fun bind(item: SyriLinPageFAQItem, sharedViewModel: SyriLinSharedViewModel) {
        val composeView = binding.compose
        // Each bind replaces any earlier content, so recycled holders show the new item's FAQs.
        composeView.setContent {
            AppTheme {
                // Both callbacks post the FAQ click, but only an index change also tracks a
                // category event, and it uses the view model's goalTitle rather than a field of
                // the item.
                FaqSection(
                    faqs = item.faqsList,
                    onFAQExpanded = {
                        sharedViewModel.postSuperFaqClicked()
                    },
                    onIndexChanged = { position ->

                        sharedViewModel.postSuperFaqClicked()
                        sharedViewModel.trackGoalCategoryClicked(
                            sharedViewModel.goalTitle,
                            "FAQClicked",
                            "Frequently Asked Questions",
                            "19",
                            composeView.context
                        )
                    }
                )
            }
        }
    }
}
