/*
 * Renders one search Target as a card with its title and logo. A tap opens the year-wise paper
 * screen for that target and then posts a "search_target_click" event on the default EventBus.
 * bind must run for each position because the logo and the click listener are both reset from the
 * current target.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.pyp_submodule.IndividualYearWisePaperActivity
import com.dornerio.tbapp.resource_module.R
import app.search.EventWrapper
import app.test.databinding.CardItemBindingBase

class ExamCardViewHolder(
    private val context: Context,
    private val binding: CardItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(target: Target) {
        // A null properties object leaves the title text null.
        binding.titleText.text = target.properties?.title
        bindLogo(target)
        bindClick(target)
    }

    private fun bindLogo(target: Target) {
        // A target with null properties or a null logo shows the default drawable.
        val imageUrl = target.properties?.logo
        if (imageUrl != null) {
            UiUtils.loadImageWithScheme(
                context,
                binding.iconImage,
                imageUrl,
                R.drawable.ic_default_exam
            )
        } else {
            // Clearing first cancels any Glide load still pending on this recycled view, so an
            // earlier target's logo cannot arrive later over the default image.
            Glide.with(context).clear(binding.iconImage)
            binding.iconImage.setImageResource(R.drawable.ic_default_exam)
        }
    }

    private fun bindClick(target: Target) {
        // The listener is replaced on every bind and captures the target current at that bind, so
        // a recycled card opens the new target.
        binding.cardView.setOnClickListener {
            this.openYearWisePapers(target, it)
        }
    }

    private fun openYearWisePapers(target: Target, view: View) {
        // Id and title are read at click time from the captured target, and the title may be null.
        val targetId = target._id
        val targetName = target.properties?.title
        IndividualYearWisePaperActivity.Launcher.launch(
            context,
            targetId,
            targetName
        )
        // The event is posted after the launch call, with the target itself as payload.
        de.greenrobot.event.EventBus.getDefault().post(EventWrapper(target, "search_target_click"))
    }

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): ExamCardViewHolder {
            val binding = DataBindingUtil.inflate<CardItemBindingBase>(
                inflater,
                com.dornerio.tbapp.search.R.layout.pyp_search_exam_card,
                viewGroup,
                false
            )
            return ExamCardViewHolder(context, binding)
        }
    }
}
