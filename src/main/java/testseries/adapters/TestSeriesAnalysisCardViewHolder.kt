/*
 * Fills a performance card with an item's name, scored and total values, a tap-to-show tooltip, an
 * improvement strip and a type-specific icon. bind calls the tooltip and improvement helpers, then
 * picks one icon helper by item.type. Each icon helper writes icon2 and chooses the light drawable
 * when the theme from AppPrefs is 0 and the dark one for any other value. Every branch sets both
 * visibility and colours, so a recycled view does not keep the previous item's look.
 */
package testseries.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.testseries.binding.CardContentBase
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisCardData

class TestSeriesAnalysisCardViewHolder(
    private val binding: CardContentBase
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A single Runnable instance is kept so removeCallbacks can cancel exactly the pending hide.
     * INVISIBLE keeps the tooltip's space, so the card does not shift when it hides.
     */
    private val hideTooltip = Runnable {
        binding.badgeText.visibility = View.INVISIBLE
        binding.arrowIcon.visibility = View.INVISIBLE
    }

    /**
     * The choice rests only on theme; data is not read.
     */
    private fun setAirIcon(data: TestSeriesAnalysisCardData, theme: Int) {
        if (theme == 0) {
            binding.icon2.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_series_analysis_air)
        } else {
            binding.icon2.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_series_analysis_air_dark)
        }
    }

    private fun setAccuracyIcon(data: TestSeriesAnalysisCardData, theme: Int) {
        if (theme == 0) {
            binding.icon2.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_series_analysis_accuracy)
        } else {
            binding.icon2.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_series_analysis_accuracy_dark)
        }
    }

    private fun setAttemptIcon(data: TestSeriesAnalysisCardData, theme: Int) {
        if (theme == 0) {
            binding.icon2.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_series_analysis_attempt)
        } else {
            binding.icon2.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_series_analysis_attempt_dark)
        }
    }

    private fun setAverageIcon(data: TestSeriesAnalysisCardData, theme: Int) {
        if (theme == 0) {
            binding.icon2.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_series_analysis_average)
        } else {
            binding.icon2.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_series_analysis_average_dark)
        }
    }

    private fun bindTooltip(data: TestSeriesAnalysisCardData) {
        // Only the text is set on bind; the tooltip's visibility stays as it was until a tap or
        // the pending hide changes it.
        binding.badgeText.text = data.infoTooltip

        // Each tap shows the tooltip and replaces any pending hide with one after 4000 ms.
        binding.icon1.setOnClickListener {
            binding.badgeText.visibility = View.VISIBLE
            binding.arrowIcon.visibility = View.VISIBLE

            // Hide again after a delay
            binding.badgeText.removeCallbacks(hideTooltip)
            // Removing first restarts the timer: taps at 0 ms and 3000 ms hide the tooltip at 7000
            // ms, not 4000 ms.
            binding.badgeText.postDelayed(hideTooltip, 4000)
        }

    }
    private fun bindImprovement(data: TestSeriesAnalysisCardData) {
        if (data.showImprovementCard) {
            binding.card.visibility = View.VISIBLE

            // percentChange is shown exactly as supplied, with no formatting here.
            binding.titleText.text = data.percentChange

            if (data.isImprovement) {
                binding.contentLayout.setBackgroundResource(R.color.green_B2F7CF)
                binding.titleText.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.green_0C9459)
                )
                binding.icon3.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_icon_green_arrow)
                // The rotation is reset because a recycled view may still be turned 180° from an
                // earlier decline.
                binding.icon3.rotation = 0f
            } else {
                binding.contentLayout.setBackgroundResource(R.color.red30)
                binding.titleText.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.red60)
                )
                binding.icon3.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_icon_red_arrow)
                binding.icon3.rotation = 180f
            }

        } else {
            // GONE removes the strip's space entirely, unlike the tooltip's INVISIBLE.
            binding.card.visibility = View.GONE
        }
    }

    fun bind(item: TestSeriesAnalysisCardData) {
        binding.extraText.text = item.name
        binding.subtitleText.text = item.scored
        binding.detailText.text = item.total
        bindTooltip(item)
        bindImprovement(item)

        val theme = AppPrefs.getTheme()
        val type = item.type
        // A type outside 0 to 3 leaves icon2 showing whatever image it already holds.
        when (type) {
            0 -> {
                setAirIcon(item, theme)
            }
            1 -> {
                setAccuracyIcon(item, theme)
            }
            2 -> {
                setAttemptIcon(item, theme)
            }
            3 -> {
                setAverageIcon(item, theme)
            }
        }
    }

    companion object {
        @LayoutRes
        val layoutId = R.layout.item_test_series_analysis_performance_card
        const val PADDING = 8

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): TestSeriesAnalysisCardViewHolder {
            val binding = DataBindingUtil.inflate<CardContentBase>(
                inflater,
                layoutId, parent, false
            )
            return TestSeriesAnalysisCardViewHolder(
                binding
            )
        }
    }
}
