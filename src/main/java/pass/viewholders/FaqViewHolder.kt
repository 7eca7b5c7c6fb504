/*
 * Renders a pass's FAQ list inside one RecyclerView row as expandable question and answer entries.
 * bindFaqs gets the items from loadFaqItems, clears the row's LinearLayout, and then addFaqItems
 * inflates one child view for each item. Tapping a child's heading or arrow button expands or
 * collapses the answer with an animation and flips FaqItem.isExpanded. Because the open state is
 * stored on the model objects, it is restored the next time the row is bound.
 */
package pass.viewholders

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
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
import app.exam.FaqProvider
import app.layouts.TooltipBaseBinding
import app.pass.PassViewListener
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_course.R.id as ResourceIds
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.ui.R

class FaqViewHolder(
    binding: TooltipBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater,
                   viewGroup: ViewGroup): FaqViewHolder {
            return FaqViewHolder(
                DataBindingUtil.inflate(
                    inflater, com.dornerio.tbapp.base_course.R.layout.passes_faq,
                    viewGroup, false
                )
            )
        }
    }

    /**
     * The index counts every element, nulls included, so isLastItem is true only for the element
     * at the final position. loadFaqItems never puts null into the list, so in practice the final
     * entry is the one whose divider is hidden.
     */
    private fun addFaqItems(faqItems: List<FaqItem>?, faqListLl: LinearLayout) {
        val itemListSize: Int = faqItems!!.size
        var index = 0
        for (faqItem in faqItems) {
            index++
            val isLastItem = index == itemListSize
            if (faqItem != null) {
                addFaqItem(faqItem, faqListLl, isLastItem)
            }
        }
    }

    private fun addFaqItem(faqItem: FaqItem, faqListLl: LinearLayout, isLastItem: Boolean) {
        // The child is inflated with attachToRoot false and is added to faqListLl explicitly at
        // the end of this method.
        val faqItemView = LayoutInflater.from(faqListLl.context).inflate(R.layout.passes_faq_items, faqListLl, false)
        val faqsHeadingTv = faqItemView.findViewById<View>(R.id.faqs_heading_tv) as TextView
        val faqContentTv = faqItemView.findViewById<View>(R.id.faq_content_tv) as TextView
        val faqItemCl = faqItemView.findViewById<View>(R.id.faq_item_cl) as ConstraintLayout
        val faqDownButton = faqItemView.findViewById<View>(R.id.faq_down_button_iv) as ImageView
        faqsHeadingTv.text = faqItem.header
        faqContentTv.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                // On API 24 and later the HTML is parsed in compact mode, so paragraphs, headings,
                // lists, list items and divs are separated by single line breaks. Older versions
                // fall back to the one-argument overload.
                Html.fromHtml(faqItem.content, Html.FROM_HTML_MODE_COMPACT
                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            else
                Html.fromHtml(faqItem.content)
        // LinkMovementMethod makes links in the parsed HTML content respond to taps.
        faqContentTv.movementMethod = LinkMovementMethod.getInstance()
        if (isLastItem) {
            // INVISIBLE hides the last entry's divider but keeps the space it takes up in the
            // layout.
            faqItemView.findViewById<View>(R.id.passes_faq_item_divider).visibility = View.INVISIBLE
        }
        // Child views are rebuilt on every bind, so an expanded entry is restored here from the
        // model. Collapsed entries keep the visibility and rotation that the inflated layout gives
        // them.
        val isExpanded = faqItem.isExpanded
        if (isExpanded) {
            faqContentTv.visibility = View.VISIBLE
            faqDownButton.rotation = 180f
            faqDownButton.rotation = 180f
        }
        // Each listener captures the views and FaqItem of its own entry, so a tap toggles only
        // that entry.
        faqsHeadingTv.setOnClickListener { v: View? ->
            onHeadingClick(
                faqItem,
                faqContentTv,
                faqDownButton,
                this,
                v
            )
        }
        faqDownButton.setOnClickListener { v: View? ->
            onDownButtonClick(
                faqItem,
                faqContentTv,
                faqDownButton,
                this,
                v
            )
        }
        faqListLl!!.addView(faqItemView)
    }

    private fun onHeadingClick(
        faqItem: FaqItem,
        faqContentTv: TextView,
        faqDownButton: ImageView,
        holder: FaqViewHolder,
        v: View?
    ) {
        // Expanding rotates the arrow from 0 to 180 degrees and collapsing rotates it back.
        // isExpanded is updated together with the animation so that the next tap takes the
        // opposite branch.
        if (!faqItem.isExpanded) {
            ViewAnimationUtils.expandInParentWidth(faqContentTv)
            faqItem.isExpanded = true
            ViewAnimationUtils.animateRotation(faqDownButton, 0, 180)
        } else {
            holder.animateCollapse(faqContentTv)
            faqItem.isExpanded = false
            ViewAnimationUtils.animateRotation(faqDownButton, 180, 0)
        }
    }

    /**
     * Uses the same toggle logic as onHeadingClick, so the heading and the arrow behave the same
     * and both read and update the same isExpanded flag.
     */
    private fun onDownButtonClick(
        faqItem: FaqItem,
        faqContentTv: TextView,
        faqDownButton: ImageView,
        holder: FaqViewHolder,
        v: View?
    ) {
        if (!faqItem.isExpanded) {
            ViewAnimationUtils.expandInParentWidth(faqContentTv)
            faqItem.isExpanded = true
            ViewAnimationUtils.animateRotation(faqDownButton, 0, 180)
        } else {
            holder.animateCollapse(faqContentTv)
            faqItem.isExpanded = false
            ViewAnimationUtils.animateRotation(faqDownButton, 180, 0)
        }
    }

    private fun animateCollapse(view: View) {
        // Collapses the answer through a listener with empty callbacks, so nothing extra runs when
        // the animation starts, repeats or ends.
        ViewAnimationUtils.collapseWithListener(
            view,
            NoOpAnimationListener(),
            3
        )
    }

    // Falls back to the locally bundled FAQs when the pass has none
    private fun loadFaqItems(passFAQs: PassFAQs): List<FaqItem?> {
        val faqItems: MutableList<FaqItem?> = mutableListOf()
        if (passFAQs.faqItems.isEmpty()) {
            val faqs = FaqProvider.getFaqs(itemView.context)
            // Each bundled FAQ row is read as index 0 for the heading and index 1 for the content,
            // and its FaqItem starts collapsed. For example, a row of ["Q", "A"] becomes
            // FaqItem("Q", "A", false).
            for (faq in faqs) {
                val heading = faq[0]
                val content = faq[1]
                faqItems.add(FaqItem(heading, content, false))
            }
            // Storing the fallback list on passFAQs means later binds take the else branch and
            // reuse the same FaqItem objects, so their isExpanded values survive a rebind.
            passFAQs.faqItems = faqItems.filterNotNull()
        } else {
            // Copies only the non-null entries, so the returned list contains no nulls.
            for (faqItem in passFAQs.faqItems) {
                faqItem?.let {
                    faqItems.add(faqItem)
                }
            }
            passFAQs.faqItems = faqItems.filterNotNull()
        }
        return faqItems
    }

    /**
     * passViewListener is not used in this method. The FAQ content comes only from passFAQs or
     * from the bundled fallback.
     */
    fun bindFaqs(passViewListener: PassViewListener?, passFAQs: PassFAQs) {
        val faqListLl =  itemView.findViewById<LinearLayout>(ResourceIds.faq_list_ll)
        val faqItems = loadFaqItems(passFAQs)
        // The holder is recycled, so old entries are cleared first; without this, each bind would
        // append another copy of the list.
        faqListLl.removeAllViews()
        addFaqItems(faqItems as List<FaqItem>?, faqListLl)
    }

    /**
     * Implements every AnimationListener callback as empty, for use where the collapse helper
     * requires a listener but nothing has to react.
     */
    private class NoOpAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    }
}
