/*
 * Binds one exam row of a goal's previous-papers list, showing the exam's title, paper count and
 * logo, and wires the tap to open that exam's papers.
 */
package ralbedor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.TestCardBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.pyp_submodule.IndividualYearWisePaperActivity
import com.dornerio.tbapp.resource_module.R

/**
 * A previous-papers exam row of the goal's exam list (layout_pyp_trending_exams_item): title,
 * paper count and logo; a tap opens the exam's year-wise papers within the goal.
 */
class TargetViewHolder(private val context: Context, private val binding: TestCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(target: Target, isEnrolled: Boolean, goalId: String, fromScreen: String) {
        binding.testTitle.text = target.properties?.title
        // A missing stats entry or count shows as 0. For example, the row reads "0 " followed by
        // the prev_papers string.
        binding.quesPaperCount.text = "${target.stats?.pypCount?.count ?: 0} ${context.getString(R.string.prev_papers)}"
        // The logo is prefixed with "https:" before loading. If the load fails, the row shows
        // default_logo_exam, which is also the placeholder while loading.
        Glide.with(itemView).load("https:${target.properties?.logo}")
            .apply(RequestOptions().placeholder(R.drawable.default_logo_exam).error(R.drawable.default_logo_exam))
            .into(binding.testIcon)
        // The listener is set again on every bind, so a recycled row opens the target it currently
        // shows rather than an earlier one.
        itemView.setOnClickListener {
            IndividualYearWisePaperActivity.launchWithGoal(
                context, target.id, target.properties?.title, isEnrolled, fromScreen, goalId
            )
        }
    }

    companion object {
        fun getLayoutId() = com.dornerio.tbapp.ui.R.layout.layout_pyp_trending_exams_item

        /**
         * The layout is inflated without attaching it to the parent, because RecyclerView attaches
         * item views itself.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): TargetViewHolder =
            TargetViewHolder(context, DataBindingUtil.inflate(inflater, getLayoutId(), parent, false))
    }
}
