/*
 * Inflates the reattempt card, labels it as resume or reattempt depending on whether the reattempt
 * can be resumed, and makes the whole card clickable. A click hands the item's test name and id,
 * attempt counts, popup, pitch flags and PDF id to the supplied ReattemptTestClickInterface.
 * Deciding what to open is left to that listener.
 */
package analysis.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.ImageTextBinding
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem

class ReattemptTestCardViewHolder(
    private val binding: ImageTextBinding
): RecyclerView.ViewHolder(binding.root) {

    companion object {

        val layoutId = R.layout.item_reattempt_test_card

        fun create(inflater: LayoutInflater, parent: ViewGroup): ReattemptTestCardViewHolder {
            val binding: ImageTextBinding = DataBindingUtil
                .inflate(inflater, layoutId, parent, false)
            return ReattemptTestCardViewHolder(binding)
        }

    }

    /**
     * Both steps must run on every bind, since a recycled holder would otherwise keep the previous
     * item's label or click target.
     */
    fun bind(item: ReattemptTestCardItem, clickListener: ReattemptTestClickInterface) {
        bindButtonText(item)
        bindClickListener(item, clickListener)
    }

    private fun bindClickListener(item: ReattemptTestCardItem, clickListener: ReattemptTestClickInterface
    ) {
        binding.root.setOnClickListener {
            // The third argument is passed as the constant true rather than taken from the item.
            clickListener.onReattemptClicked(
                item.testName,
                item.testId,
                true ,
                item.attemptsCompleted ,
                item.maxAllowedAttempts ,
                item.isReattemptResumable,
                item.preventStartReattemptPopUp,
                item.showPassPitch,
                item.showProPitch,
                item.pdfID
            )
        }
    }

    private fun bindButtonText(item: ReattemptTestCardItem) {
        if (item.isReattemptResumable) {
            binding.textView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.resume_test)
        } else {
            binding.textView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.reattempt_test)
        }
    }
}
