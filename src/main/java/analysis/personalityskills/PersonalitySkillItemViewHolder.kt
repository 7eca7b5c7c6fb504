/*
 * Binds one personality skill row: a title, a description, a text level, three stacked progress
 * bars whose fill is chosen from that level, and an info icon that toggles a tooltip. The Factory
 * inflates the row layout, and its layout id doubles as the adapter's view type. The tooltip
 * toggle and the delayed hide share one runnable, so a pending hide is cancelled before each
 * toggle.
 */
package analysis.personalityskills

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.SkillProgressBinding
import com.dornerio.tbapp.models.tests.analysis2.personality_skills.PersonalitySkillItem
import com.dornerio.tbapp.test.R

class PersonalitySkillItemViewHolder(
    val binding: SkillProgressBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept as one stored instance so removeCallbacks in toggleTooltip can find and cancel the
     * exact runnable posted earlier.
     */
    private val hideTooltipRunnable = Runnable { hideTooltip() }

    fun bind(
        item: PersonalitySkillItem
    ) {
        binding.apply {
            skillInfoText.text = item.skillTitle;
            applyProgress(item)
            skillProgressText.text = item.progress
            skillTitle.text = item.skillDescription

            skillInfoIcon.setOnClickListener {
                toggleTooltip(binding.skillInfoTooltipLayout)
            }
        }
    }

    private fun applyProgress(item: PersonalitySkillItem) {
        // Matching is exact and case-sensitive; any other text leaves the bars at whatever values
        // this recycled holder had before.
        when (item.progress) {
            "Low" -> {
                setLowProgress()
            }
            "Medium" -> {
                setMediumProgress()
            }
            "High" -> {
                setHighProgress()
            }
            else -> {
            }
        }
    }

    private fun setHighProgress() {
        binding.progressMedium.progress = 100
        binding.progressHigh.progress = 100
        binding.progressLow.progress = 100
    }

    /**
     * "Low" fills only progressMedium; "Medium" also fills progressHigh; "High" fills all three
     * bars.
     */
    private fun setLowProgress() {
        binding.progressMedium.progress = 100
        binding.progressHigh.progress = 0
        binding.progressLow.progress = 0
    }

    private fun setMediumProgress() {
        binding.progressMedium.progress = 100
        binding.progressHigh.progress = 100
        binding.progressLow.progress = 0
    }

    fun toggleTooltip(view: View) {
        // Cancelling first stops an earlier five-second timer from hiding a tooltip that was just
        // reopened.
        binding.skillInfoTooltipLayout.removeCallbacks(hideTooltipRunnable)
        // GONE, set by the auto-hide, counts as not visible here, so the next tap shows the
        // tooltip again.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
            // Auto-hide the tooltip after five seconds
            binding.skillInfoTooltipLayout.postDelayed(hideTooltipRunnable, 5000)
        }
    }

    private fun hideTooltip() {
        binding.skillInfoTooltipLayout.visibility = View.GONE
    }

    companion object Factory {
        private val LAYOUT_RES = R.layout.item_test_analysis2_personality_test_skill_item

        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }

        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): PersonalitySkillItemViewHolder {
            return PersonalitySkillItemViewHolder(
                DataBindingUtil.inflate<SkillProgressBinding>(
                    layoutInflater,
                    getLayoutRes(),
                    parent,
                    false
                )
            )
        }
    }
}
