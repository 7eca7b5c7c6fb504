/*
 * Renders a pass's FAQ list as collapsible rows inside the tooltip container of the passes_faq
 * layout. bind strips null entries from the model, clears the container and inflates one row per
 * item. Each row's expanded state lives on its FaqItem, so a rebind reopens whichever rows the
 * user had opened. Tapping a row flips that flag and animates the body and the arrow between 0 and
 * 180 degrees.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.TooltipBaseBinding
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.ui.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.tbapp.scholarship_module.R as ScholarshipR

class FaqViewHolder(private val binding: TooltipBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): FaqViewHolder {
            val binding = DataBindingUtil.inflate<TooltipBaseBinding>(inflater, ScholarshipR.layout.passes_faq, viewGroup, false)
            return FaqViewHolder(binding)
        }
    }

    private fun addFaqItems(faqItems: List<FaqItem>, faqList: LinearLayout) {

        // Index of the final item, used to drop the divider under the last row; for an empty list
        // it is -1, which no index matches.
        val lastElementIndex = faqItems.size - 1

        var i = 0
        faqItems.forEach {

            val isLast = i == lastElementIndex
            i++
            if (it != null) addFaqView(it, faqList, isLast)
        }
    }

    private fun addFaqView(item: FaqItem, faqList: LinearLayout, isLast: Boolean) {

        val inflater = LayoutInflater.from(faqList.context)

        val view = inflater.inflate(R.layout.passes_faq_items, faqList, false)

        val heading = view.findViewById<TextView>(ViewIds.faqs_heading_tv)
        val body = view.findViewById<TextView>(ViewIds.faq_content_tv)
        val lineDivider = view.findViewById<ConstraintLayout>(ViewIds.faq_item_cl)
        val faqDownButton = view.findViewById<ImageView>(ViewIds.faq_down_button_iv)

        heading.text = item.header
        body.text = item.content

        // The last row hides its divider and gets 26 pixels of bottom padding instead, since
        // setPadding takes raw pixels.
        if (isLast) {
            val divider: View = view.findViewById(ViewIds.passes_faq_item_divider)
            divider.visibility = View.GONE
            lineDivider.setPadding(0, 0, 0, 26)
        }

        // Rows already marked expanded start open with the arrow pointing up, matching the
        // 180-degree end state of the expand animation.
        if (item.isExpanded)
        {
            body.visibility = View.VISIBLE
            faqDownButton.rotation = 180f
            faqDownButton.setRotation(180f)
        }

        lineDivider.setOnClickListener { onToggleClick(item, body, faqDownButton, this, it) }

        faqList.addView(view)
    }

    /**
     * Chooses the animation from the item's current flag, then writes the new flag back to the
     * model so later binds draw the same state.
     */
    private fun onToggleClick(item: FaqItem, body: TextView, faqDownButton: ImageView, holder: FaqViewHolder, it: View) {
        if (item.isExpanded.not()) {
            ViewAnimationUtils.expandInParentWidth(body)
            item.isExpanded = true
            ViewAnimationUtils.animateRotation(faqDownButton, 0, 180)
        } else {
            holder.collapseContent(body)
            item.isExpanded = false
            ViewAnimationUtils.animateRotation(faqDownButton, 180, 0)
        }
    }

    private fun collapseContent(it: View) {
        ViewAnimationUtils.collapseWithListener(it, FaqAnimationListener(), 3)
    }

    /**
     * Copies the non-null entries into a new list and assigns it back to faq.faqItems, so the
     * caller's model loses its nulls as well as the returned list.
     */
    private fun filterNullItems(faq: PassFAQs): List<FaqItem> {
        val itemList = mutableListOf<FaqItem>()
        faq.faqItems.forEach { if (it != null) itemList.add(it) }
        faq.faqItems = itemList
        return itemList
    }

    fun bind(faq: PassFAQs) {

        val tooltipContainer = binding.tooltipContainer

        filterNullItems(faq)
        // Clearing first keeps a recycled holder from stacking rows from an earlier bind.
        tooltipContainer.removeAllViews()

        addFaqItems(faq.faqItems, tooltipContainer)
    }

    private class FaqAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {}

        override fun onAnimationRepeat(animation: Animation) {}
    }
}
