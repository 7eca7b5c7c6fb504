/*
 * Draws one "Attempt N" chip in a list of attempts and sends taps on it to an
 * AttemptClickListener. The companion's create inflates the row layout and wraps the binding in a
 * holder, and the adapter then calls bind for each item shown. bind sets the label, attaches the
 * click handler and picks colours from the item's selection flag and, for unselected chips, from
 * AppPrefs.theme.
 */
package analysis.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.testseries.binding.AttemptChipCardBaseBinding
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.analysis2.AttemptChipItem

class AttemptChipViewHolder(private val binding: AttemptChipCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every branch sets the text background, the text colour and the card background, so a
     * recycled holder never keeps colours from its previous item.
     */
    fun bind(item: AttemptChipItem, attemptClickInterface: AttemptClickListener) {
        binding.attemptChipTv.text = "Attempt ${item.attemptNo}"
        bindClickListener(attemptClickInterface, item)

        // A selected chip gets a blue fill with white text, and its card background turns
        // transparent.
        if (item.isSelected) {
            binding.attemptChipTv.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.blue_2d6bfa
                )
            )
            binding.attemptChipTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                )
            )
            binding.rootCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.transparent
                )
            )
        } else {
            // An unselected chip sits on a gray card, with the text colours chosen below.
            binding.rootCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.gray_C6CCDA
                )
            )

            // Only AppPrefs.theme equal to 1 takes dark_vulcan and grey30; any other value, such
            // as 0 or 2, takes white and mid_grey.
            if (AppPrefs.theme == 1) {
                binding.attemptChipTv.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.dark_vulcan
                    )
                )
                binding.attemptChipTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey30
                    )
                )
            } else {
                binding.attemptChipTv.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                binding.attemptChipTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.mid_grey
                    )
                )
            }
        }
    }

    private fun bindClickListener(
        attemptClickInterface: AttemptClickListener,
        item: AttemptChipItem
    ) {
        // The lambda captures the item from this bind, and each bind replaces the previous
        // listener, so a tap always reports the item shown now. Tapping the chip that is already
        // selected does nothing, so the current attempt is never requested again.
        binding.attemptChipTv.setOnClickListener { view ->
            if (!item.isSelected) attemptClickInterface.onAttemptClicked(
                item.attemptNo,
                item.forScreen,
                itemView.context
            )
        }
    }

    companion object {
        val layoutRes = R.layout.item_attempt_chip
        /**
         * attachToRoot is false because RecyclerView adds item views to the parent itself; parent
         * is passed only so the layout params resolve.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): AttemptChipViewHolder {
            val binding =
                DataBindingUtil.inflate<AttemptChipCardBaseBinding>(
                    inflater,
                    layoutRes,
                    parent,
                    false
                )
            return AttemptChipViewHolder(binding)
        }
    }
}
