/*
 * Renders a practice score card in a RecyclerView row. Counts, accuracy and speed from a
 * PracticeSummary go into data-bound text views next to localized labels. Rows are built by
 * create, which inflates the item layout through DataBindingUtil without attaching it to the
 * parent, as RecyclerView expects. bind is the per-row entry point and forwards to bindSummary.
 */
package practice2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.galveVan.response.PracticeSummary
import kotlin.math.roundToInt
import study.databinding.ScoreCardBinding

class PracticeAnalysisViewHolder(
    private val binding: ScoreCardBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(result: PracticeSummary) {
        bindSummary(result)
    }

    private fun bindSummary(summary: PracticeSummary) {
        binding.attemptScoreTv.text = summary.summary.totalAttempts.toString()
        binding.correctScoreTv.text = summary.summary.correctAttempts.toString()
        binding.incorrectScoreTv.text = summary.summary.incorrectAttempts.toString()
        // Accuracy is truncated, not rounded: 87.9 shows "87%"; a null accuracy sets null text,
        // leaving the view empty.
        binding.accuracyScoreTv.text = summary.summary.accuracy?.let { it.toInt().toString() + "%" }
        // Null speed likewise clears the text; otherwise the value is formatted as seconds or
        // minutes per question.
        binding.speedScoreTv.text = summary.summary.speed?.let { formatSpeed(it.toDouble()) }

        // Labels are reset on every bind from the shared resource module's strings.
        binding.accuracyTv.text = itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.accuracy) + ": "
        binding.speedTv.text = itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.speed) + ": "
        binding.attemptTv.text = itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.caps_attempt)
        binding.correctTv.text = itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.caps_correct)
        binding.incorrectTv.text = itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.caps_incorrect)
    }

    private fun formatSpeed(speed: Double): String {
        // Fractional seconds are dropped before the threshold test, so 60.9 counts as 60.
        val seconds = speed.toInt()
        // Strictly greater than 60: 60 shows "60 Sec/Q", 61 switches to minutes.
        return if (seconds > 60) {
            // For 100 seconds: 1.6667 minutes, times 100 is 166.67, rounds to 167, divided by 100
            // gives "1.67 Min/Q"; 120 seconds gives "2.0 Min/Q".
            val minutes = seconds.toDouble().div(60)
            // minutes rounded to two decimal places
            val min = (100 * (minutes.toFloat())).roundToInt().div(100.0).toString()
            "$min Min/Q"
        } else "$seconds Sec/Q"
    }

    companion object {
        @LayoutRes
        private val LAYOUT_RES = R.layout.item_practice_analysis

        /**
         * Inflates with attachToParent false, because RecyclerView attaches the row itself.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ): PracticeAnalysisViewHolder {
            return getLayoutRes().let {
                PracticeAnalysisViewHolder(
                    DataBindingUtil.inflate(inflater, it, viewGroup, false),
                    fragmentManager
                )
            }
        }

        @LayoutRes
        fun getLayoutRes(): Int = LAYOUT_RES
    }
}
