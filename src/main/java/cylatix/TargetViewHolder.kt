/*
 * Binds one target row: its title, a paper count and a logo loaded with Glide, followed by a click
 * handler. A tap first records an analytics event, then launches IndividualYearWisePaperActivity
 * with the target's id and title. Both values come from the Target bound most recently.
 */
package cylatix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.analytics.ScoreEventAttributes
import app.analytics.events.ProductClickedEvent2

import app.layouts.ProfileBaseBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.pyp_submodule.IndividualYearWisePaperActivity
import com.dornerio.tbapp.resource_module.R

class TargetViewHolder(private val context: Context, private val binding: ProfileBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun bindClick(target: Target) {
        // The listener is set on every bind because holders are recycled; the lambda captures the
        // target of the latest bind.
        itemView.setOnClickListener { onItemClick(this, target, it) }
    }

    // Logs the click, then opens the year-wise papers of the target
    private fun onItemClick(
        targetViewHolder: TargetViewHolder,
        target: Target,
        it: View,
    ) {
        targetViewHolder.logAnalytics(target.id, target.properties?.title)
        IndividualYearWisePaperActivity.launch(
            targetViewHolder.context,
            target.id,
            target.properties?.title
        )
    }

    /**
     * Fills a shared attribute object: state carries the exam id and country the exam name.
     */
    private fun logAnalytics(examId: String?, examName: String?) {
        val attributes = ScoreEventAttributes()
        examId?.let { attributes.state = it }
        examName?.let { attributes.country = it }
        attributes.city = "PYP"
        attributes.phoneNumber = "CylaTix"
        attributes.pincode = "Main PYP Screen"
        // adapterPosition is zero-based, so the first row is logged as 1; if the holder is no
        // longer bound to a position, NO_POSITION (-1) gives 0.
        attributes.attemptCount = adapterPosition + 1
        val event = ProductClickedEvent2(attributes)
        AnalyticsRouter.trackEvent(event, context)
    }

    fun bind(target: Target) {
        binding.targetTitleTv.text = target.properties?.title
        // A count of 5 yields 5, then a space, then the prev_papers string.
        val totalPapers = "${target.stats?.pypCount?.count} ${context.getString(R.string.prev_papers)}"
        binding.quesPaperCountTV.text = totalPapers
        // Only https: is prefixed to the logo value, so the value is expected in scheme-relative
        // form starting with //; the default exam logo shows while loading and on failure.
        Glide.with(itemView).load("https:${target.properties?.logo}")
            .apply(
                RequestOptions().placeholder(R.drawable.default_logo_exam)
                    .error(R.drawable.default_logo_exam)
            ).into(binding.testIconIv)
        bindClick(target)
    }

    companion object {
        fun create(context: Context, layoutInflater: LayoutInflater, parent: ViewGroup): TargetViewHolder {
            val binding: ProfileBaseBinding = DataBindingUtil.inflate(
                layoutInflater,
                com.dornerio.tbapp.ui.R.layout.item_supergroup_targets_data_items,
                parent,
                false
            )
            return TargetViewHolder(context, binding)
        }

    }

}
