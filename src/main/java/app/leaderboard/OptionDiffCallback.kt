package app.leaderboard

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.liveClassPolling.Option

/**
 * Option pairs compare with equals for identity; an Option never matches a non-Option item, and any
 * pair where neither side is an Option is reported as the same item with the same contents, so such
 * rows are never rebound.
 */
class OptionDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Option && newItem is Option -> {
                oldItem == newItem
            }
            else -> {
                oldItem !is Option && newItem !is Option
            }
        }
    }

    /**
     * Only isChecked and isForQuestionView decide whether an Option row is redrawn; changes to
     * other fields alone keep the old binding.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Option && newItem is Option -> {
                oldItem.isChecked == newItem.isChecked && oldItem.isForQuestionView == newItem.isForQuestionView
            }
            else -> {
                true
            }
        }
    }
}
