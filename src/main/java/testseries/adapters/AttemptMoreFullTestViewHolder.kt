/*
 * Fills a card that tells the user how many more full tests remain, marks the attempts already
 * made by colouring cards green, shows the stage badge and sends taps to the AttemptClickListener.
 * The label text and both card colours are read once at construction, before any bind changes
 * them. Each bind can then put them back when a recycled view gets an item with fewer attempts.
 * create inflates the layout and wraps its binding.
 */
package testseries.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.TextFormatter
import app.testseries.binding.StageCardBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series.testSeriesAnalysis.models.AttemptMoreFullTestData
import com.dornerio.tbapp.base_test_series_module.R
import contextbinding.AttemptClickListener

class AttemptMoreFullTestViewHolder(private val binding: StageCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * These defaults must be captured here; read after a bind they would hold that bind's text and
     * colours.
     */
    private val defaultSuggestedLabelText = binding.suggestedTestLabelTv.text
    private val defaultFirstCardColor = binding.firstAttemptCard.cardBackgroundColor
    private val defaultSecondCardColor = binding.secondAttemptCard.cardBackgroundColor

    fun bind(
        item: AttemptMoreFullTestData,
        clickListener: AttemptClickListener
    ) {
        // The remaining count is 3 minus the attempts, e.g. 1 attempted gives "Attempt 2 more Full
        // Test(s)".
        binding.attemptMoreTitleTv.text = "Attempt ${3-item.fullTestsAttempted} more Full Test(s) to get your AIR ⛳️"
        // The label is set at zero attempts; otherwise it goes back to the layout's text.
        if (item.fullTestsAttempted == 0) {
            binding.suggestedTestLabelTv.text = "Suggested Full Test"
        } else {
            binding.suggestedTestLabelTv.text = defaultSuggestedLabelText
        }
        // Cards are coloured cumulatively: one attempt greens the first card, two green both.
        // Cards not reached go back to their original colour on rebind.
        if (item.fullTestsAttempted >= 1) {
            binding.firstAttemptCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.green50))
        } else {
            binding.firstAttemptCard.setCardBackgroundColor(defaultFirstCardColor)
        }
        if (item.fullTestsAttempted >= 2) {
            binding.secondAttemptCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.green50))
        } else {
            binding.secondAttemptCard.setCardBackgroundColor(defaultSecondCardColor)
        }

        // The stage layout hides only for the exact string "none"; stageTv is still set from the
        // stage below.
        if(item.stage.equals("none")){
            binding.stageLayout.visibility = View.GONE
        } else {
            binding.stageLayout.visibility = View.VISIBLE
        }
        binding.stageTv.text = TextFormatter.format(item.stage)
        // Only odd stage numbers set the violet gradient; for even numbers the badge keeps
        // whatever background it already has.
        if (item.stageNo % 2 != 0)
            binding.stageBadge.background = itemView.resources.getDrawable(R.drawable.bg_badge_violet_gradient)

        // The suggested card and the whole row both report the same stage. Listeners are replaced
        // on every bind, so a tap always uses the current item.
        binding.suggestedTestCard.setOnDebouncedClickListener {
            clickListener.onStageClick(
                item.stage,
                itemView.context
            )
        }
        binding.root.setOnDebouncedClickListener {
            clickListener.onStageClick(
                item.stage,
                itemView.context
            )
        }

    }

    companion object {

        @LayoutRes
        val layoutId = R.layout.item_attempt_more_full_test
        const val PADDING = 8


        /**
         * attachToParent is false because RecyclerView adds the view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): AttemptMoreFullTestViewHolder {
            val binding = DataBindingUtil.inflate<StageCardBinding>(
                inflater,
                layoutId, parent, false
            )
            return AttemptMoreFullTestViewHolder(binding)
        }
    }
}
