/*
 * Shows a reattempt score card with the user's accuracy and speed beside the target accuracy and
 * speed, coloured by two independent stages. Colour lists from the freshly inflated layout are
 * captured as fields when the holder is built. Each bind writes the stat texts, then restores
 * those captured colours. It then applies accuracyStage colours to statOneText and the summary,
 * highlight and detail cards, and speedStage colours to statOneLabel and the statThree, statFour
 * and statFive cards.
 */
package app.practice.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.StatsCardsBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.models.ReattemptScore
import java.util.Locale
import kotlin.math.roundToInt

class ReattemptScoreCardViewHolder(
    private val binding: StatsCardsBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val layoutId = R.layout.item_reattempt_score_card

        fun getLayoutId(): Int = layoutId

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ): ReattemptScoreCardViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<StatsCardsBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            return ReattemptScoreCardViewHolder(binding, fragmentManager)
        }
    }

    // Colours from the inflated layout, restored before each stage is applied.
    private val defaultAccuracyTextColors = binding.statOneText.textColors
    /**
     * Field initializers run during construction, after binding is set and before any bind, so
     * these hold the layout's own colours. statOneText shows accuracy and statOneLabel shows
     * speed, which is why the names pair them that way.
     */
    private val defaultSpeedTextColors = binding.statOneLabel.textColors
    /**
     * The summary, highlight and detail cards form the accuracy group; the statThree, statFour and
     * statFive cards form the speed group.
     */
    private val defaultSummaryCardColor = binding.summaryCard.cardBackgroundColor
    private val defaultHighlightCardColor = binding.highlightCard.cardBackgroundColor
    private val defaultDetailCardColor = binding.detailCard.cardBackgroundColor
    private val defaultStatThreeCardColor = binding.statThreeCard.cardBackgroundColor
    private val defaultStatFourCardColor = binding.statFourCard.cardBackgroundColor
    private val defaultStatFiveCardColor = binding.statFiveCard.cardBackgroundColor

    private fun resetColors() {
        // Restores every view that either stage switch can change. A view newly coloured in
        // applyStageColors also needs a captured default and a line here, or a recycled holder
        // would keep its old colour.
        binding.statOneText.setTextColor(defaultAccuracyTextColors)
        binding.statOneLabel.setTextColor(defaultSpeedTextColors)
        binding.summaryCard.setCardBackgroundColor(defaultSummaryCardColor)
        binding.highlightCard.setCardBackgroundColor(defaultHighlightCardColor)
        binding.detailCard.setCardBackgroundColor(defaultDetailCardColor)
        binding.statThreeCard.setCardBackgroundColor(defaultStatThreeCardColor)
        binding.statFourCard.setCardBackgroundColor(defaultStatFourCardColor)
        binding.statFiveCard.setCardBackgroundColor(defaultStatFiveCardColor)
    }

    // Above one minute per question the speed is shown in minutes, rounded to two decimals.
    private fun formatSpeed(seconds: Float): String {
        // The fraction is dropped before either branch, so 45.9 shows "45 Sec/Q" and exactly 60
        // still shows "60 Sec/Q".
        val sec = seconds.toInt()
        return when {
            sec > 60 -> {
                // For example 90.7 becomes 90, then 1.5 minutes, 150 after scaling, and "1.5
                // Min/Q". 61 gives 101.67, which rounds to 102 and shows "1.02 Min/Q". The result
                // is a Double printed as it is, so 120 shows "2.0 Min/Q".
                val minutes = (sec / 60.0).toFloat()
                "${(100 * minutes).roundToInt() / 100.0} Min/Q"
            }
            else -> "$sec Sec/Q"
        }
    }

    private fun bindStats(score: ReattemptScore) {
        // Headings are fixed English strings rather than resources, so they stay the same in every
        // app language.
        binding.statFourText.text = "Your Accuracy"
        // Locale.ENGLISH keeps a point as the decimal mark on any device, so 87.456 shows
        // "87.46%".
        binding.statOneText.text = "${String.format(Locale.ENGLISH,"%.2f", score.score.accuracy)}%"
        binding.statFourLabel.text = "Your Speed"
        // score.score.speed goes through formatSpeed, which treats it as seconds per question.
        binding.statOneLabel.text = formatSpeed(score.score.speed)

        // Target accuracy and target speed use the same two formatters and go to the statTwo
        // views.
        binding.statTwoText.text = "${String.format(Locale.ENGLISH,"%.2f", score.score.targetAccuracy)}%"
        binding.statTwoLabel.text = formatSpeed(score.score.targetSpeed)
    }

    /**
     * Stages 0 and 3 colour the same way: green text and all three cards. Stage 1 colours only the
     * last card red, and stage 2 the last two orange. Any other stage keeps the layout colours.
     */
    private fun applyStageColors(score: ReattemptScore) {
        // Layout colours are restored first, so a recycled holder keeps no earlier stage colours.
        resetColors()
        // Only accuracyStage drives this block, and it touches only statOneText and the three
        // accuracy cards.
        when (score.score.accuracyStage) {
            0 -> {
                binding.statOneText.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.summaryCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.highlightCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.detailCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
            }
            // The summary and highlight cards stay at the layout colours that resetColors just
            // restored.
            1 -> {
                binding.statOneText.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pale_red
                    )
                )
                binding.detailCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pale_red
                    )
                )
            }
            // Only the summary card keeps its layout colour here.
            2 -> {
                binding.statOneText.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pumpkin_orange
                    )
                )
                binding.highlightCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pumpkin_orange
                    )
                )
                binding.detailCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pumpkin_orange
                    )
                )
            }
            3 -> {
                binding.statOneText.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.summaryCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.highlightCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.detailCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
            }
        }

        // speedStage is read separately, so the two groups can differ. For example, accuracy stage
        // 3 paints the accuracy cards green while speed stage 1 paints only statFiveCard red.
        // Stage 1 colours statFiveCard, stage 2 colours statFourCard and statFiveCard, and stages
        // 0 and 3 colour all three speed cards.
        when (score.score.speedStage) {
            0 -> {
                binding.statOneLabel.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.statThreeCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.statFourCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.statFiveCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
            }
            // statThreeCard and statFourCard keep their restored layout colours.
            1 -> {
                binding.statOneLabel.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pale_red
                    )
                )
                binding.statFiveCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pale_red
                    )
                )
            }
            2 -> {
                binding.statOneLabel.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pumpkin_orange
                    )
                )
                binding.statFourCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pumpkin_orange
                    )
                )
                binding.statFiveCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.pumpkin_orange
                    )
                )
            }
            3 -> {
                binding.statOneLabel.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.statThreeCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.statFourCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
                binding.statFiveCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.algae_green
                    )
                )
            }
        }
    }

    fun bind(data: ReattemptScore) {
        // Texts are written first and colours second. The two steps touch different view
        // properties, so their order does not change the result.
        bindStats(data)
        applyStageColors(data)
    }
}
