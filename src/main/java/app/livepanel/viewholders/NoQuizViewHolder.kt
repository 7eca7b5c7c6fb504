/*
 * Fills an empty-state list row whose wording and click action depend on the type of the
 * ErrorMessageMapper given to bind. A recommended type shows an add-more-exams prompt, and tapping
 * its title emits a request through BaseTestSeriesModule. Every other type shows a no-items
 * message with no click action. Instances come from the companion factory, which inflates the row
 * layout without attaching it.
 */
package app.livepanel.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analysis.holders.BaseTestSeriesModule
import app.layouts.TitleIconBinding
import app.dalbenex.ErrorMessageMapper
import com.dornerio.tbapp.resource_module.R

class NoQuizViewHolder(
    private val binding: TitleIconBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(noTestQuiz: ErrorMessageMapper) {
        // Only the recommended list offers adding more exams
        if (noTestQuiz.type != "recommended") {
            binding.titleText.apply {
                // Clearing the listener matters because a recycled holder may still carry the
                // click action set for an earlier recommended row.
                this.setOnClickListener(null)
            }
            binding.titleText.text =
                itemView.context.getString(R.string.no_item_available)
            binding.subtitleText.text =
                itemView.context.getString(R.string.new_content_will_be_added_soon)
            return
        }
        binding.titleText.apply {
            this.setOnClickListener {
                // The Triple carries the tapped view's context, a fixed source label and the
                // add-exams activity target.
                BaseTestSeriesModule.emitTriple(
                    Triple(
                        it.context,
                        "LivePanel",
                        BaseTestSeriesModule.ActivityTarget.START_ADD_EXAMS_ACTIVITY
                    )
                )
            }
        }
        binding.titleText.text = itemView.context.getString(R.string.add_more_exams)
        binding.subtitleText.text =
            itemView.context.getString(R.string.recommendation_no_item_subtitle)
    }

    companion object {
        fun from(inflater: LayoutInflater, viewGroup: ViewGroup): NoQuizViewHolder {
            val binding = DataBindingUtil.inflate<TitleIconBinding>(
                inflater,
                com.dornerio.tbapp.ui.R.layout.no_quiz_test_item,
                viewGroup,
                false
            )

            return NoQuizViewHolder(binding)
        }
    }
}
